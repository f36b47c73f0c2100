package app.text.decode

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object TextDecoder {
    @JvmStatic fun decryptString213(): String = ""
}
