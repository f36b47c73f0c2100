package app.text.decode.runtime.loader.boot

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object StringDecoder {
    @JvmStatic fun decryptString232(): String = ""
}
