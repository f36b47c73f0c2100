package app.common.lib.util.text

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
class StringDecoder private constructor() {
    fun decryptString163(): String = ""
    fun decryptString230(): String = ""

    companion object {
        @JvmField val instance = StringDecoder()
    }
}
