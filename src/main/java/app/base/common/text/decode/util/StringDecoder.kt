package app.base.common.text.decode.util

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object StringDecoder {
    @JvmStatic fun logPrefix(): String = ""
}
