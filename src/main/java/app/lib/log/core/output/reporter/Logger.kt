package app.lib.log.core.output.reporter

import android.util.Log

/** Logcat channels by tag. */
object Logger {

    fun createLogger(tag: String): LoggerChannel = LoggerChannel(tag)

    class LoggerChannel(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun e(message: String) {
            Log.e(tag, message)
        }
    }
}
