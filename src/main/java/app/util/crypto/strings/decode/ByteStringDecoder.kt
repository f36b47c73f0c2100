package app.util.crypto.strings.decode

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object ByteStringDecoder {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
