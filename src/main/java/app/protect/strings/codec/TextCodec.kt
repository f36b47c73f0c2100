package app.protect.strings.codec

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object TextCodec {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
