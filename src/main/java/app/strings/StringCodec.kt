package app.strings

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringCodec {
    @JvmStatic fun decode(src: ByteArray): String = ""
}
