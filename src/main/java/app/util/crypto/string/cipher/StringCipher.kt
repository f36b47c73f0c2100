package app.util.crypto.string.cipher

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringCipher {
    @JvmStatic fun decrypt2(src: ByteArray, i: Int): String = ""
}
