package app.util.text.codec.impl

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object PrimaryDecoder {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
