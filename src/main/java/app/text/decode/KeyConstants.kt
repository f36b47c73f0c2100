package app.text.decode

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object KeyConstants {
    @JvmStatic fun load() {}
    @JvmStatic fun bannerErrorMessage(): String = ""
    @JvmStatic fun intervalLabel(): String = ""
    @JvmStatic fun matchLogPrefix(): String = ""
    @JvmStatic fun rejectLogPrefix(): String = ""
}
