/*
 * Holds one task entry from a Gson payload, with an amount, a description, a completion flag, a
 * type and two counts. equals, hashCode and toString are written out by hand over all six
 * properties.
 */
package app.ad.params

import com.google.gson.annotations.SerializedName
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * desc is private, so outside this class it only shows through equals, hashCode and toString.
 */
class TaskItem(
    @field:SerializedName("amount")
    val amount: String = "",
    @field:SerializedName("desc")
    private val desc: String = "",
    @field:SerializedName("isComplete")
    val isComplete: Boolean = false,
    @field:SerializedName("type")
    val type: Int = 0,
    @field:SerializedName("total_num")
    val totalNum: Int = 0,
    @field:SerializedName("day_num")
    val dayNum: Int = 0
) {
    /**
     * This checks all six properties, including the private desc, so two tasks that differ only in
     * description are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskItem) return false
        return amount == other.amount &&
               desc == other.desc &&
               isComplete == other.isComplete &&
               type == other.type &&
               totalNum == other.totalNum &&
               dayNum == other.dayNum
    }

    /**
     * This folds each property with a multiplier of 31, starting from amount's hash. isComplete
     * counts as 1 or 0, so the same fields with the flag true and false differ by 31⁴ before
     * wrapping.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + (if (isComplete) 1 else 0)
        result = 31 * result + type
        result = 31 * result + totalNum
        result = 31 * result + dayNum
        return result
    }

    /**
     * This joins the six properties in declaration order, each after a decoded label, and ends
     * with a closing piece.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 127) + amount +
               StringDecryptor.decrypt2(byteArrayOf(), 172) + desc +
               StringDecoder.decode(byteArrayOf(), 105) + isComplete +
               StringDecryptor.decrypt2(byteArrayOf(), 63) + type +
               StringDecoder.decode(byteArrayOf(), 9) + totalNum +
               StringDecryptor.decrypt2(byteArrayOf(), 167) + dayNum +
               StringDecryptor.decrypt2(byteArrayOf(), 123)
    }
}
