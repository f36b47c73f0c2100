package app.util.crypto

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object oo0o0oO {
    @JvmStatic fun oo0o0oO(src: ByteArray, i: Int): String = ""
}
