package app.text.decode.ad.event.names

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object StringDecoder {
    @JvmStatic fun decryptString92(): String = ""
    @JvmStatic fun decryptString183(): String = ""
    @JvmStatic fun decryptString277(): String = ""
    @JvmStatic fun decryptString282(): String = ""
}
