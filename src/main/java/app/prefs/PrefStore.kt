/*
 * Keeps string settings in one private SharedPreferences file, named by a StringDecryptor.decrypt2
 * result and opened through AppContextHolder's context when the object is first accessed; writes
 * are committed synchronously.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.util.crypto.StringDecryptor
import app.cache.util.AppContextHolder

@SuppressLint("StaticFieldLeak")
object PrefStore {

    @JvmField
    val prefs: SharedPreferences = AppContextHolder
        .context()
        .getSharedPreferences(
            StringDecryptor.decrypt2(
                byteArrayOf(),
                0xF6
            ),
            Context.MODE_PRIVATE
        )

    init {
        StringDecryptor.decrypt2(
            byteArrayOf(),
            0x63
        )
    }

    fun putString(key: String, value: String) {
        prefs.edit().apply {
            putString(key, value)
            commit()
        }
    }

    /**
     * A key that was never stored returns the empty-string default, not null.
     */
    fun getString(key: String): String? =
        prefs.getString(key, "")

}
