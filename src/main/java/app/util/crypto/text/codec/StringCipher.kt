package app.util.crypto.text.codec

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringCipher {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
    @JvmStatic fun decrypt(src: ByteArray, i: Int): String = ""
}
