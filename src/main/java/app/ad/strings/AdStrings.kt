package app.ad.strings

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object AdStrings {
    @JvmStatic fun adPosition(): String = ""
    @JvmStatic fun logPrefix(): String = ""
}
