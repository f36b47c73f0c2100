package app.common.lib.data.decode

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
class StringDecoder private constructor() {
    fun preload() {}
    fun decryptString51(): String = ""
    fun decryptString66(): String = ""
    fun decryptString119(): String = ""
    fun decryptString127(): String = ""
    fun decryptString137(): String = ""
    fun decryptString213(): String = ""
    fun decryptString214(): String = ""
    fun decryptString241(): String = ""
    fun decryptString246(): String = ""
    fun decryptString279(): String = ""

    companion object {
        @JvmField val instance = StringDecoder()
    }
}
