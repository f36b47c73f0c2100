/*
 * Immutable name, type and value triple for one ad property.
 */
package ad.state.model

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

data class AdSpec(
    @get:JvmName("name") val name: String,
    @get:JvmName("type") val type: String,
    @get:JvmName("value") val value: String
) {

    fun getType() = type

    fun getValue() = value

    fun getName() = name

    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(), 51) + name +
            StringDecryptor.decrypt(byteArrayOf(), 250) + type +
            StringDecoder.decrypt(byteArrayOf(), 19) + value + ")"
    }
}
