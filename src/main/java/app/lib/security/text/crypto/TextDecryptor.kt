package app.lib.security.text.crypto

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object TextDecryptor {
    @JvmStatic fun decrypt(src: ByteArray, i: Int): String = ""
}
