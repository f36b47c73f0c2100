package app.util.crypto.string.decoder

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
object PrimaryStringDecoder {
    @JvmStatic fun decode(src: ByteArray, i: Int): String = ""
}
