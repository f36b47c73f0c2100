package sdk.util.text.codec.bytes

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object ByteStringDecoder {
    @JvmStatic fun decrypt(src: ByteArray, i: Int): String = ""
}
