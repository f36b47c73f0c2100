package common.util.text.codec.runtime

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringCodec {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
