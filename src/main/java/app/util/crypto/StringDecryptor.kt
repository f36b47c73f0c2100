package app.util.crypto

class StringDecryptor {
    companion object {
        // Base64-decodes the bytes, then decrypts them with key i.
        @JvmStatic
        fun decrypt2(src: ByteArray, i: Int): String {
            val result = StringDecoder.decode(Base64Decoder.decode(src, 0), i)
            return result
        }

        // Hidden-string decoder with no decoding: returns "" (what a decoder gives for empty input).
        @JvmStatic
        fun decrypt(src: ByteArray, i: Int): String = ""

        @JvmStatic
        fun decode(src: ByteArray, i: Int): String = ""

        @JvmStatic
        fun decryptString(src: ByteArray, i: Int): String = ""
    }
}
