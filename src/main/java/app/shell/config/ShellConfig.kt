package app.shell.config

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object ShellConfig {
    @JvmStatic fun primaryKey(): String = ""
    @JvmStatic fun secondaryKey(): String = ""
}
