package app.core.log

import android.util.Log

/** Writes to logcat under a channel's tag. */
object Logger {

    @JvmStatic
    fun channel(tag: String): LogChannel = LogChannel(tag)

    class LogChannel(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }
    }
}
