package app.core.common.support.logging

import android.util.Log

/** Logcat reporting by tag. */
object ErrorReporter {

    object Logger {
        fun getLogger(tag: String): LoggerChannel = LoggerChannel(tag)

        class LoggerChannel(private val tag: String) {
            fun log(message: String) {
                Log.i(tag, message)
            }

            fun logError(message: String) {
                Log.e(tag, message)
            }
        }
    }
}
