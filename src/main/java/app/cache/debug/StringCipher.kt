package app.cache.debug

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringCipher {
    @JvmStatic fun decrypt(src: ByteArray, i: Int): String = ""
}
