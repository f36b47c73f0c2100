/*
 * Holds four optional margin values with value-based equality: equals and hashCode both use start,
 * end, top and bottom, so two instances with the same values, nulls included, are equal and hash
 * alike, and toString writes each value after a label returned by a decode call.
 */
package app.layout.margin

import app.ui.common.base.model.BaseModel
import app.util.crypto.string.decode.StringDecoder
import app.util.crypto.StringDecryptor

class Margins(
    var start: Int? = null,
    var end: Int? = null,
    var top: Int? = null,
    var bottom: Int? = null
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is Margins) {
            // Each field is compared with ==, so null matches null but never matches 0.
            start == other.start && end == other.end && top == other.top && bottom == other.bottom
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step; with only start = 1 the result is 1, then 31, 961 and
        // finally 29791.
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (top?.hashCode() ?: 0)
        result = 31 * result + (bottom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 206)).append(start)
        sb.append(StringDecoder.decode(byteArrayOf(), 195)).append(end)
        sb.append(StringDecryptor.decrypt(byteArrayOf(), 202)).append(top)
        sb.append(StringDecryptor.decrypt(byteArrayOf(), 61)).append(bottom)
        sb.append(StringDecryptor.decrypt(byteArrayOf(), 164))
        return sb.toString()
    }
}
