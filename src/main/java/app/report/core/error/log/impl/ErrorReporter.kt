package app.report.core.error.log.impl

import android.util.Log

/** Hands out loggers that write to logcat under a tag. */
object ErrorReporter {

    @JvmStatic
    fun getLogger(tag: String): LogChannel = LogChannel(tag)

    class LogChannel(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }
    }
}
