package shared.util.text.crypto.strings

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object AdPlacement {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
