package app.util.crypto

class StringDecryptor {
    companion object {
        // Base64-decodes the bytes, then decrypts them with key i.
        @JvmStatic
        fun decrypt2(src: ByteArray, i: Int): String {
            val result = StringDecoder.decode(Base64Decoder.decode(src, 0), i)
            return result
        }
    }
}
