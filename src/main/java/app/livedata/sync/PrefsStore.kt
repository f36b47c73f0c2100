package app.livedata.sync

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.cache.util.AppContextHolder
import app.util.crypto.StringDecoder

@SuppressLint("StaticFieldLeak")
object PrefsStore {
    @JvmField
    var prefs: SharedPreferences =
        AppContextHolder.requireApplication().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 47), Context.MODE_PRIVATE)

    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 32)
    }

    fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String) = prefs.getString(key, "")
}
