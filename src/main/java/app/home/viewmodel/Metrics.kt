/*
 * Immutable record of a flag, a count, a timestamp and a ratio, compared field by field.
 */
package app.home.viewmodel

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class Metrics(
    val enabled: Boolean,
    val count: Int,
    val timestamp: Long,
    val ratio: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metrics) return false

        if (enabled != other.enabled) return false
        if (count != other.count) return false
        if (timestamp != other.timestamp) return false
        // compareTo makes NaN equal NaN and 0.0 differ from -0.0, consistent with Double.hashCode.
        if (ratio.compareTo(other.ratio) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: enabled true with count 2 gives 1, then 31*1+2 = 33, before the timestamp and
        // ratio are folded in the same way.
        var result = if (enabled) 1 else 0
        result = 31 * result + count
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + ratio.hashCode()
        return result
    }

    override fun toString(): String {
        return "${StringDecryptor.decrypt2(byteArrayOf(), 220)}$enabled${StringDecoder.decrypt2(byteArrayOf(), 108)}$count${StringDecryptor.decrypt2(byteArrayOf(), 12)}$timestamp${StringDecryptor.decrypt2(byteArrayOf(), 202)}$ratio${StringDecryptor.decrypt2(byteArrayOf(), 236)}"
    }
}
