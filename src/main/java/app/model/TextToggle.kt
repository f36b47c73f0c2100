/*
 * Immutable pair of an enabled flag and a text, compared and hashed by both fields so equal
 * toggles behave as one key in hash collections.
 */
package app.model

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class TextToggle(val enabled: Boolean, val text: String = "") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextToggle) return false

        return enabled == other.enabled && text == other.text
    }
    /**
     * Starts from 1 or 0 for the flag and folds in the text hash with multiplier 31, e.g. enabled
     * with empty text gives 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + text.hashCode()
        return result
    }
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 0) + enabled +
            StringDecoder.decode(byteArrayOf(), 229) + text +
            StringDecryptor.decrypt2(byteArrayOf(), 89)
}
