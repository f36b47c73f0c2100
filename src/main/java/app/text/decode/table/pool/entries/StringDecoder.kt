package app.text.decode.table.pool.entries

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object StringDecoder {
    @JvmStatic fun decryptString212(): String = ""
    @JvmStatic fun decryptString216(): String = ""
    @JvmStatic fun decryptString260(): String = ""
}
