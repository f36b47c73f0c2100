package app.util.crypto

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
fun DecodeHexApp(src: ByteArray, i: Int): String = ""
