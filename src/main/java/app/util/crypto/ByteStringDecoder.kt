package app.util.crypto

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object ByteStringDecoder {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
    @JvmStatic fun decrypt(src: ByteArray, i: Int): String = ""
    @JvmStatic fun decrypt2(src: ByteArray, i: Int): String = ""
}
