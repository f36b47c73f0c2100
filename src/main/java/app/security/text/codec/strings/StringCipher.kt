package app.security.text.codec.strings

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringCipher {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
