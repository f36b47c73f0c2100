package app.util.crypto

/** Hidden-string decoder with no decoding: Base64 step, the real android.util.Base64. */
object Base64Decoder {
    @JvmStatic fun decode(src: ByteArray, flags: Int): ByteArray = android.util.Base64.decode(src, flags)
}
