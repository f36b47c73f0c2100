package app.security.crypto.text.cipher

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object ByteStringDecryptor {
    @JvmStatic fun decrypt(src: ByteArray, i: Int): String = ""
}
