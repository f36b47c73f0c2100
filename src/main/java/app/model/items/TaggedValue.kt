/*
 * Holds one Gson-mapped entry of four fields read from short JSON keys, with value-based equality,
 * hashing and a text form; ItemList keeps these in its items, so ItemList equality and hashing
 * rest on the ones here.
 */
package app.model.items

import com.google.gson.annotations.SerializedName
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * 标记值对象类
 *
 * @param type 类型标识
 * @param name 名称
 * @param amount 数量
 * @param value 值
 */
class TaggedValue(
    @field:SerializedName("t") val type: Int = -1,
    @field:SerializedName("n") val name: String? = null,
    @field:SerializedName("a") val amount: Int = 0,
    @field:SerializedName("v") private val value: Int = 0
) {
    /**
     * 判断两个 TaggedValue 对象是否相等
     * 
     * @param other 其他对象
     * @return 如果两个对象内容相同返回 true,否则返回 false
     */
    override fun equals(other: Any?): Boolean {
        // Equal only when type, name, amount and the private value all match, so value counts even
        // though callers cannot read it.
        return when {
            this === other -> true
            other !is TaggedValue -> false
            type != other.type -> false
            name != other.name -> false
            amount != other.amount -> false
            value != other.value -> false
            else -> true
        }
    }

    /**
     * 计算哈希码
     * 使用类型、名称、数量和值计算哈希码
     * 
     * @return 哈希码
     */
    override fun hashCode(): Int {
        var result = type
        // Kotlin's hashCode on a nullable String gives 0 for null, so entries without a name still
        // hash.
        result = 31 * result + name.hashCode()
        result = 31 * result + amount
        result = 31 * result + value
        return result
    }

    /**
     * 转换为字符串
     * 
     * @return 字符串表示
     */
    override fun toString(): String {
        // Joins decoded fragments around the four fields in declaration order.
        return StringDecryptor.decrypt2(byteArrayOf(), 68) + type +
                StringDecryptor.decrypt2(byteArrayOf(), 0) + name +
                StringDecryptor.decrypt2(byteArrayOf(), 7) + amount +
                StringDecoder.decrypt2(byteArrayOf(), 67) + value +
                StringDecryptor.decrypt2(byteArrayOf(), 129)
    }
}
