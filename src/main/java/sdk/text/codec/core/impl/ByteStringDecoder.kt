package sdk.text.codec.core.impl

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object ByteStringDecoder {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
