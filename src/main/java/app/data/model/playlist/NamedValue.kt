/*
 * Holds an ordered name and value pair that implements Ordered, with value-based equality so two
 * instances with the same order, name and value compare equal and hash alike.
 */
package app.data.model.playlist

import app.common.ui.list.item.order.Ordered
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor

class NamedValue (

    override val order: Int,
    val name: String,
    val value: String

    ): Ordered {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is NamedValue &&
            order == other.order &&
            name == other.name &&
            value == other.value)
    }

    override fun hashCode(): Int {
        // Uses the usual 31 multiplier over the same three fields equals checks; for example,
        // order 2 gives (62 + name hash) * 31 + value hash.
        return ((order * 31 + name.hashCode()) * 31 + value.hashCode())
    }

    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(), 148) + order +
            StringDecryptor.decrypt(byteArrayOf(), 136) + name +
            StringDecryptor.decrypt(byteArrayOf(), 160) + value +
            StringDecoder.decrypt(byteArrayOf(), 246)
    }

    class Marker
}
