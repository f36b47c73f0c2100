/*
 * Holds one mutable Int, and equality and hash depend only on that value; toString places value
 * between two strings from StringDecryptor.decrypt2.
 */
package app.home.model

import app.util.crypto.StringDecryptor

class Tally(
    var value: Int
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Tally && this.value == other.value
    }

    override fun hashCode(): Int {
        return this.value
    }

    override fun toString(): String {
        return "${StringDecryptor.decrypt2(byteArrayOf(), 107)}$value${StringDecryptor.decrypt2(byteArrayOf(), 127)}"
    }
}
