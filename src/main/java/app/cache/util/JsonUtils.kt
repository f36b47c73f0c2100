/*
 * Wraps Gson serialization and parsing so that errors print a stack trace and return null instead
 * of throwing; each call creates a new Gson instance.
 */
package app.cache.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    val instance: JsonUtils get() = this
    /**
     * 转 JSON
     */
    fun toJson3(src: Any): String? {
        var result: String? = null
        try {
            result = Gson().toJson(src)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 解 JSON
     */
    fun <R : Any?> fromJson3(
        json: String,
        type: Type
    ): R? {
        var result: R? = null
        try {
            result = Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 解 JSON 数组
     */
    fun <T> toList(json: String, clazz: Class<T>): List<T>? =
        fromJson3(json, com.google.gson.reflect.TypeToken.getParameterized(List::class.java, clazz).type)
}
