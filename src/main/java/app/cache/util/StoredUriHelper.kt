/*
 * Reads a URI string from private shared preferences, either parsing it or only checking that it
 * is non-empty. isAndroid11OrLater is a separate check for API 30 and above.
 */
package app.cache.util

import android.content.Context
import android.net.Uri
import android.os.Build
import app.cache.util.AppContextHolder
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

object StoredUriHelper {

    val isAndroid11OrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun getStoredUri(): Uri {
        val sharedPreferences = AppContextHolder.context.getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), 102),
            Context.MODE_PRIVATE
        )
        // A missing entry falls back to the default, which is parsed instead of returning null.
        return Uri.parse(sharedPreferences.getString(
            StringDecryptor.decode(byteArrayOf(), 39), ""))
    }

    /**
     * Unlike getStoredUri, this uses the caller's Context, and a null or empty value returns
     * false.
     */
    fun hasStoredUri(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            StringDecryptor.decode(byteArrayOf(), 116), Context.MODE_PRIVATE)
        val storedUri = sharedPreferences.getString(
            StringDecryptor.decode(byteArrayOf(), 185), "")
        return !storedUri.isNullOrEmpty()
    }
}
