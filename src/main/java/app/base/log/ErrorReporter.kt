package app.base.log

import android.util.Log

/** Error and info lines written to logcat under a channel's tag. */
object ErrorReporter {

    /** Which levels are written (1 = debug). */
    val config: sdk.core.base.util.log.print.LogLevel
        get() = sdk.core.base.util.log.print.LogLevel

    object Logger {
        private const val TAG = "ErrorReporter"

        @JvmStatic
        fun forTag(tag: String): LoggerChannel = LoggerChannel(tag)

        @JvmStatic
        fun getLogger(tag: String): LoggerChannel = forTag(tag)

        @JvmStatic
        fun create(tag: String): LoggerChannel = forTag(tag)

        @JvmStatic
        fun log(message: String) {
            Log.i(TAG, message)
        }

        /** Reports [error] with [message] (the crash reporting service can't be had: it goes to logcat). */
        @JvmStatic
        fun report(error: Throwable, message: String) {
            Log.e(TAG, message, error)
        }

        class LoggerChannel(private val tag: String) {
            fun log(message: String) {
                Log.i(tag, message)
            }

            fun info(message: String) {
                Log.i(tag, message)
            }

            fun error(message: String) {
                Log.e(tag, message)
            }
        }
    }
}
