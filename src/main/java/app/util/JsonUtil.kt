/*
 * Wraps Gson conversion in both directions, building a fresh Gson per call and returning null
 * instead of throwing on failure.
 */
package app.util

import com.google.gson.Gson

object JsonUtil {
    fun toJson2(obj: Any): String? = try {
        Gson().toJson(obj)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun <T> fromJson2(json: String, clazz: Class<T>): T? = try {
        Gson().fromJson(json, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
