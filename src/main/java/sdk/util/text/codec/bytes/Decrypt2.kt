package sdk.util.text.codec.bytes

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
fun decrypt2(src: ByteArray, i: Int): String = ""
