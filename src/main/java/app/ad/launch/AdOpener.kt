/*
 * Launches the ad activity from a context only when it is a FragmentActivity that is neither
 * finishing nor destroyed and whose lifecycle is RESUMED; every other case returns without
 * launching. A null context and a non-activity context are logged, the latter with its toString,
 * while a finishing, destroyed or not-yet-resumed activity is dropped silently.
 */
package app.ad.launch

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import ad.dialog.fragment.AdManager
import app.ad.strings.AdStrings
import app.crash.report.LogHelper2
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.AdActivity

object AdOpener {

    // Decodes a string when the object is loaded; the result is not used.
    init {
        StringDecryptor.decrypt(byteArrayOf(), 85)
    }

    fun openAd(context: Context?) {
        if (context == null) {
            LogHelper2.instance.logInfo(StringDecryptor.decrypt(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 102))
            return
        }

        if (context is FragmentActivity) {
            val activity = context

            if (activity.isDestroyed || activity.isFinishing) return

            when (activity.lifecycle.currentState) {
                Lifecycle.State.RESUMED -> {
                    // The ad opens as not closeable and shows a progress dialog, and StatusLogger
                    // receives each reported AdStatus.
                    AdManager.launchAdActivity(
                        context = context,
                        params = AdActivity.AdParams(AdStrings.adPosition()).apply {
                            closeable = false
                        },
                        showProgressDialog = true,
                        callback = StatusLogger
                    )
                }
                else -> return
            }
        } else {
            LogHelper2.instance.logInfo(
                StringDecoder.decode(byteArrayOf(), 227),
                StringDecoder.decode(byteArrayOf(), 186) + context.toString() + StringDecryptor.decrypt(byteArrayOf(), 34)
            )
            return
        }
    }
}
