package app.util.crypto.strings

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringDecoder {
    @JvmStatic fun decrypt(src: ByteArray, i: Int): String = ""
}
