/*
 * Reads typed settings from the remote parameter map held by RemoteConfigStore. Every typed getter
 * goes through getString, which returns a string even when the key or the map is absent, then
 * parses it and falls back to the caller's default when parsing fails. Booleans are stored as
 * integers, and list settings are JSON arrays parsed with Gson through a TypeToken.
 */
package app.ads.provider

import app.base.config.remote.store.keys.ConfigConstants
import app.cache.util.JsonUtils
import app.secure.strings.codec.core.StringCipher
import app.secure.strings.codec.core.StringDecoder
import com.google.gson.reflect.TypeToken

object ConfigReader {
    //读取配置的方法。
    // desc: 读取配置的Long类型的值。
    fun getLong(key: String, defaultValue: Long): Long {
        // A missing key becomes an empty string through orEmpty, which toLongOrNull cannot parse,
        // so the default is returned.
        return getString(key).toLongOrNull() ?: defaultValue
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return getString(key).toFloatOrNull() ?: defaultValue
    }

    fun isEnabled(): Boolean {
        return getBoolean(ConfigConstants.enabledKey(), true)
    }

    fun getLongSetting(defaultValue: Long): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 222), defaultValue)
    }

    fun getStringList(): List<String>? {
        return parseStringList(StringDecoder.decode(byteArrayOf(), 213))
    }
    //读取配置的Long类型的方法

    fun getLongSettingAlt(defaultValue: Long): Long {
        return getLong(StringCipher.decode(byteArrayOf(), 50), defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Any nonzero integer counts as true, e.g. "2" gives true and "0" gives false; text such
        // as "true" fails toIntOrNull and falls back to the default.
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun getFloatSetting(defaultValue: Float = 1.0f): Float {
        return getFloat(StringDecoder.decode(byteArrayOf(), 51), defaultValue)
    }

    fun getLongSettingOther(defaultValue: Long): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 37), defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return getString(key).toIntOrNull() ?: defaultValue
    }

    fun getString(key: String): String { //配置名称，并从远程配置获取配置内容
        return RemoteConfigStore.getConfigMap()?.get(key).orEmpty()
    }

   fun getLongSettingThird(defaultValue: Long): Long {
       return getLong(StringCipher.decode(byteArrayOf(), 104), defaultValue)
    }

    fun parseStringList(key: String): List<String>? {
        val jsonString = getString(key)
        // An absent or empty value returns null rather than an empty list, so callers can tell
        // "not configured" apart from a configured empty array.
        if (jsonString.isEmpty()) return null
        return JsonUtils.fromJson3<List<String>>(jsonString,DelayConfig().type)
    }


    /**
     * The subclass keeps List<String> as a generic supertype, so Gson can read the element type
     * despite erasure.
     */
    class DelayConfig : TypeToken<List<String>>()
}
