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
    fun info(message: String) {
        Log.i(TAG, message)
    }

    /** Writes [message] as a warning, after its [label]. */
    @JvmStatic
    fun warn(label: String, message: String) {
        Log.w(TAG, label + message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    /** Reports [error] with [message] (the crash reporting service can't be had: it goes to logcat). */
    @JvmStatic
    fun report(error: Throwable, message: String) {
        Log.e(TAG, message, error)
    }

    @JvmStatic
    fun channel(tag: String): LoggerChannel = LoggerChannel(tag)

    @JvmStatic
    fun getChannel(tag: String): LoggerChannel = channel(tag)

    /** The channel that writes under [TAG]. */
    @JvmStatic
    fun defaultChannel(): LoggerChannel = channel(TAG)

    class LoggerChannel(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun verbose(message: String) {
            Log.v(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }

        /** Commits the analytics [event]: it goes to the app's event trackers (EventDispatcher). */
        fun commitEvent(event: String) {
            app.cache.debug.EventDispatcher.instance.dispatch(event)
        }

        /** Logs [t] with the message [format] filled from [args]. */
        fun error(t: Throwable, format: String, vararg args: Any?) {
            Log.e(tag, String.format(format, *args), t)
        }
    }
}
