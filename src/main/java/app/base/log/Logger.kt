package app.base.log

import android.util.Log

/** Writes to logcat, under [TAG] or a channel's own tag. */
object Logger {

    private const val TAG = "Logger"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logMessage(message: String) = log(message)

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun channel(tag: String): LoggerChannel = LoggerChannel(tag)

    @JvmStatic
    fun getChannel(tag: String): LoggerChannel = channel(tag)

    class LoggerChannel(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
