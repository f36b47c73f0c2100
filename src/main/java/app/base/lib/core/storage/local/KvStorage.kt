/*
 * Checks keys, reads ints with a fallback and writes booleans in the default MMKV store.
 */
package app.base.lib.core.storage.local

import com.tencent.mmkv.MMKV

/** The app's local key/value settings (MMKV). */
object KvStorage {

    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun contains(key: String): Boolean = kv.containsKey(key)

    /**
     * The fallback comes back when nothing is stored under the key.
     */
    fun getInt(key: String, defaultValue: Int): Int = kv.decodeInt(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }
}
