package app.base.storage

import android.content.Context
import android.content.SharedPreferences
import app.cache.util.AppContextHolder

/**
 * The app's cache of string values, each kept with the time it was written.
 */
class KeyValueStore private constructor() {

    /** A stored value and the time (ms) it was written, from which its age is counted. */
    class Entry(val value: String, private val writtenAt: Long) {
        fun expiry(): Long = writtenAt
    }

    private val prefs: SharedPreferences by lazy {
        AppContextHolder.requireApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String) {
        prefs.edit()
            .putString(VALUE_PREFIX + key, value)
            .putLong(TIME_PREFIX + key, System.currentTimeMillis())
            .apply()
    }

    /** The value stored under [key], "" when there is none. */
    fun getString(key: String): String = prefs.getString(VALUE_PREFIX + key, null).orEmpty()

    /** The entry stored under [key], or null. */
    fun getEntry(key: String): Entry? {
        val value = prefs.getString(VALUE_PREFIX + key, null) ?: return null
        return Entry(value, prefs.getLong(TIME_PREFIX + key, 0L))
    }

    companion object {
        private const val PREFS_NAME = "key_value_store"
        private const val VALUE_PREFIX = "v:"
        private const val TIME_PREFIX = "t:"

        val instance: KeyValueStore by lazy { KeyValueStore() }
    }
}
