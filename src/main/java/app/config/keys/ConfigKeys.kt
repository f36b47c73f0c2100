package app.config.keys

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object ConfigKeys {
    @JvmStatic fun sourceListKey(): String = ""
}
