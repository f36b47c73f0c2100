package app.model.items

import com.google.gson.annotations.SerializedName
import app.ads.provider.RemoteConfigStore
import app.util.JsonUtil
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * 项目列表类
 * 
 * @property total 总数
 * @property count 计数
 * @property items 项目列表
 */
class ItemList(
    @field:SerializedName("aos") val total: Int = 0,
    @field:SerializedName("acs") val count: Int = 0,
    @field:SerializedName("data") val items: List<TaggedValue>? = null
) {
    companion object {
        /**
         * 从 JSON 字符串创建 ItemList 对象
         * 
         * @param json JSON 字符串
         * @return ItemList 对象
         */
        fun fromJson(json: String): ItemList? {
            return JsonUtil.fromJson2(json, ItemList::class.java)
        }

        /** The item list the remote config holds (as JSON) under [tag]; null when it holds none. */
        fun loadItem(tag: String): ItemList? {
            val json = RemoteConfigStore.getString(tag)
            return if (json.isEmpty()) null else fromJson(json)
        }
    }

    /**
     * 判断两个 ItemList 对象是否相等
     * 
     * @param other 其他对象
     * @return 如果两个对象内容相同返回 true,否则返回 false
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ItemList -> false
            total != other.total -> false
            count != other.count -> false
            items != other.items -> false
            else -> true
        }
    }

    /**
     * 计算哈希码
     * 使用总数、计数和项目列表计算哈希码
     * 
     * @return 哈希码
     */
    override fun hashCode(): Int {
        var result = total
        result = 31 * result + count
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    /**
     * 转换为字符串
     * 
     * @return 字符串表示
     */
    override fun toString(): String {
        return StringDecoder.decrypt2(byteArrayOf(), 70) + total +
                StringDecryptor.decrypt2(byteArrayOf(), 197) + count +
                StringDecryptor.decrypt2(byteArrayOf(), 143) + items +
                StringDecryptor.decrypt2(byteArrayOf(), 68)
    }
}
