package lib.strings.runtime.crypto.codec

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringDecoder {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
