package app.base.config.remote.store.keys

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object ConfigConstants {
    @JvmStatic fun defaultRawConfig(): String = ""
    @JvmStatic fun enabledKey(): String = ""
}
