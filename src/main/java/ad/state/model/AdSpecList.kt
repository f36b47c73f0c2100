/*
 * Wraps a list of AdSpec and looks up a spec by one of its fields.
 */
package ad.state.model

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

data class AdSpecList(private val specs: List<AdSpec>) {

    class Holder

    fun getSpecValue(spec: AdSpec, column: Int): String {
        // Column 1 gives type, 2 gives value, and any other number, such as 0 or 7, falls back to
        // name.
        return when (column) {
            1 -> spec.getType()
            2 -> spec.getValue()
            else -> spec.getName()
        }
    }

    fun hasType(type: String) = type == StringDecoder.decrypt(byteArrayOf(), 3)

    /** 是否包含了一些属性 */
    fun containsSpec(spec: AdSpec) = hasType(spec.getType())

    fun hasKey(key: String) = key == StringDecoder.decrypt(byteArrayOf(), 17)

    /** 通过某一个字段，找到属性 */
    fun findSpec(value: String, column: Int): AdSpec? {
        // Returns the first match in list order, or null when none matches or the list is empty.
        return specs.find { getSpecValue(it, column) == value }
    }

    fun getSpecs() = specs

    override fun toString(): String {
        return StringDecryptor.decrypt(byteArrayOf(), 69) + specs + ")"
    }
}
