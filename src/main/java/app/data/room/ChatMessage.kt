/*
 * Holds one message as a value object whose equality and hash cover the nine constructor
 * properties plus result. Position and extra are left out, so they can change without altering
 * equality. toString joins each compared field between decoded text pieces.
 */
package app.data.room

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ChatMessage(
    val type: Int, @JvmField val name: String, @JvmField val title: CharSequence,
    @JvmField var summary: CharSequence, var body: CharSequence, var label: CharSequence,
    var hint: CharSequence, var footer: CharSequence, var note: CharSequence,
    var result: Boolean = true
) {
    /**
     * Starts at -1 until assigned, and is ignored by equals and hashCode.
     */
    var position = -1
    var extra: CharSequence = StringDecryptor.decrypt(byteArrayOf(), 205)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        // CharSequence properties use their own equals, so a String and another CharSequence type
        // with the same characters need not match.
        return type == other.type && name == other.name && title == other.title && summary == other.summary && body == other.body && label == other.label && hint == other.hint && footer == other.footer && note == other.note && result == other.result
    }

    override fun hashCode(): Int {
        // Mixes the same values equals checks, multiplying by 31 at each step, so equal objects
        // get equal hashes.
        var result1 = type
        result1 = 31 * result1 + name.hashCode()
        result1 = 31 * result1 + title.hashCode()
        result1 = 31 * result1 + summary.hashCode()
        result1 = 31 * result1 + body.hashCode()
        result1 = 31 * result1 + label.hashCode()
        result1 = 31 * result1 + hint.hashCode()
        result1 = 31 * result1 + footer.hashCode()
        result1 = 31 * result1 + note.hashCode()
        // A true result adds 1 and a false one adds 0.
        result1 = 31 * result1 + (if (result) 1 else 0)

        return result1
    }

    override fun toString(): String {
        // Fields appear in constructor order, and position and extra are not printed.
        return StringDecoder.decrypt(byteArrayOf(), 48) + type +
            StringDecoder.decrypt(byteArrayOf(), 143) + name +
            StringDecryptor.decrypt(byteArrayOf(), 112) + title +
            StringDecoder.decrypt(byteArrayOf(), 178) + summary +
            StringDecoder.decrypt(byteArrayOf(), 125) + body +
            StringDecryptor.decrypt(byteArrayOf(), 71) + label +
            StringDecoder.decrypt(byteArrayOf(), 9) + hint +
            StringDecryptor.decrypt(byteArrayOf(), 87) + footer +
            StringDecoder.decrypt(byteArrayOf(), 74) + note +
            StringDecoder.decrypt(byteArrayOf(), 169) + result +
            StringDecryptor.decrypt(byteArrayOf(), 11)
    }
}
