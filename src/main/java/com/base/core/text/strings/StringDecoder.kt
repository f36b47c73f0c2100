package com.base.core.text.strings

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object StringDecoder {
    @JvmStatic fun batIntervalKey(): String = ""
    @JvmStatic fun batIntervalMessage(): String = ""
    @JvmStatic fun batLastShowKey(): String = ""
    @JvmStatic fun batPendingCountKey(): String = ""
    @JvmStatic fun batPrefsName(): String = ""
    @JvmStatic fun batTagName(): String = ""
    @JvmStatic fun pcIntervalKey(): String = ""
    @JvmStatic fun pcIntervalMessage(): String = ""
    @JvmStatic fun pcLastShowKey(): String = ""
    @JvmStatic fun pcPendingCountKey(): String = ""
    @JvmStatic fun pcPrefsName(): String = ""
}
