/*
 * Opens a URI string externally: openUrl() parses it, hands URIs with either of two decoded
 * schemes to the callback, and otherwise starts an Intent with two categories from the app-wide
 * context, passing start failures to the callback as well. isWebUri() separately checks a URI
 * against two other decoded schemes.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.cache.util.AppContextHolder
import app.base.log.Logger
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import common.function.Consumer

class UriOpener(val callback: Consumer<Uri>) {

    fun getContext(): Context {
        // The context comes from AppContextHolder, so it may not be an Activity; openUrl checks
        // this before starting.
        return AppContextHolder.ToastConfig.appContext()
    }

    fun getLogger(): Logger.LoggerChannel {
        return Logger.channel(StringDecryptor.decrypt(byteArrayOf(), 38))
    }

    // Returns 1 for empty, unparsable or web URIs, 0 when an external activity was started
    // and 2 when starting it failed; web URIs and failed ones are passed to the callback.
    fun openUrl(content: String): Int {
        if (content.isEmpty()) {
            return 1
        }

        val uri: Uri
        try {
            uri = Uri.parse(content)
        } catch (e: Exception) {
            getLogger().warn(StringDecryptor.decrypt(byteArrayOf(), 121) + content)
            return 1
        }

        getLogger().info(StringDecoder.decode(byteArrayOf(), 145) + content)

        var ret = 0

        // The scheme can be null; the null-safe equals then returns false for both checks, so a
        // scheme-less URI goes down the Intent path.
        if (uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 66), ignoreCase = true)
            || uri.scheme.equals(StringDecryptor.decrypt(byteArrayOf(), 191), ignoreCase = true)
        ) {
            ret = 1
        } else {
            val context = getContext()
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 87))
            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 19))
            intent.addCategory(StringDecryptor.decrypt(byteArrayOf(), 100))
            intent.data = uri
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                getLogger().error(StringDecoder.decode(byteArrayOf(), 137) + content)
                ret = 2
            }
        }

        // The callback runs synchronously, before the result code is returned.
        if (ret != 0) {
            callback.accept(uri)
        }

        return ret
    }

    fun isWebUri(uri: Uri?): Boolean {
        // Returns false for a null uri or a null scheme; scheme case is ignored.
        return uri != null &&
                (uri.scheme.equals(StringDecryptor.decrypt(byteArrayOf(), 76), ignoreCase = true)
                        || uri.scheme.equals(StringDecryptor.decrypt(byteArrayOf(), 139), ignoreCase = true))
    }

    class Holder
}
