package sdk.text.base.codec.strings

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object ByteStringDecoder {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
