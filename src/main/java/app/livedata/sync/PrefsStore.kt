/*
 * Keeps the app's key-value settings in one SharedPreferences file opened in private mode from the
 * application context. The getters and setters each pass straight through to that file.
 */
package app.livedata.sync

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.cache.util.AppContextHolder
import app.util.crypto.StringDecoder

@SuppressLint("StaticFieldLeak")
object PrefsStore {
    /**
     * Opened when the object is first touched, so the application must already be reachable
     * through AppContextHolder by then.
     */
    @JvmField
    var prefs: SharedPreferences =
        AppContextHolder.requireApplication().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 47), Context.MODE_PRIVATE)

    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 32)
    }

    /**
     * The setters write with commit, which writes to disk before returning. Its success flag is
     * dropped.
     */
    fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String) = prefs.getString(key, "")

    /** This store, as `PrefsStore.instance` callers reach it. */
    val instance: PrefsStore get() = this

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun setInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun setLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).commit()
    }
}
