package app.text

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
class EncryptedStrings private constructor() {
    fun decryptString158(): String = ""
    fun decryptString166(): String = ""

    companion object {
        @JvmField val instance = EncryptedStrings()
    }
}
