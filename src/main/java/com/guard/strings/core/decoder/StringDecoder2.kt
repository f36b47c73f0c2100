package com.guard.strings.core.decoder

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object StringDecoder2 {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
