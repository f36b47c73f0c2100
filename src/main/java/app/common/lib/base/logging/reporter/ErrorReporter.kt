package app.common.lib.base.logging.reporter

import android.util.Log

/** Logcat loggers by tag. */
object ErrorReporter {

    fun get(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
