package app.cache.util

import android.content.Context
import android.content.SharedPreferences
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * Manages application-wide preferences storage and retrieval.
 * Provides access to SharedPreferences with support for common data types.
 */
object PreferenceStore {

    private val preferences: SharedPreferences by lazy {
        AppContextHolder.requireApplication().getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), 137),
            Context.MODE_PRIVATE
        )
    }

    private val editor: SharedPreferences.Editor by lazy { preferences.edit() }

    init {
        // Decodes a string once on load; the result is not used.
        StringDecryptor.decrypt2(byteArrayOf(), 202)
    }

    /**
     * Type-specific getter for Long values.
     * @param key The preference key
     * @param defaultValue Default value if preference is not found
     * @return The stored Long value or default value
     */
    fun getLong(key: String, defaultValue: Long = 0): Long {
        return preferences.getLong(key, defaultValue)
    }

    /**
     * Type-specific getter for String values.
     * @param key The preference key
     * @param defaultValue Default value if preference is not found
     * @return The stored String value or default value
     */
    fun getString(key: String, defaultValue: String = ""): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Stores a preference value with support for various types.
     * Values of unsupported types are ignored. Changes are committed immediately.
     *
     * @param key The preference key
     * @param value The value to store
     */
    fun <T> putValue(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.commit()
    }
}
