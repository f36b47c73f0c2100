package app.sdk.kit.runtime.support.log

import android.content.Context
import android.util.Log

/**
 * The app's log: debug lines are written only when logging was enabled at [init];
 * errors are always written.
 */
object Logger {

    @Volatile
    private var enabled: Boolean = false

    /** Tag the app's log lines are written under. */
    @Volatile
    private var tag: String = ""

    /** Who writes the log: the app key, with the device id when there is one. */
    @Volatile
    private var userTag: String = ""

    @Volatile
    var appKey: String = ""

    fun init(context: Context, tag: String, enabled: Boolean) {
        this.userTag = tag
        this.enabled = enabled
        if (this.tag.isEmpty()) {
            this.tag = tag
        }
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun d(message: String) {
        if (enabled) {
            Log.d(tag, message)
        }
    }

    fun e(message: String) {
        Log.e(tag, message)
    }

    fun logError(e: Exception?, message: String) {
        Log.e(tag, "$userTag $message", e)
    }
}
