package ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object oOO0oOo {
    @JvmStatic fun oo0o0oO(src: ByteArray, i: Int): String = ""
}
