/*
 * Both get and forTag build a fresh LogChannel for the tag; each channel writes info, warning and
 * error lines to logcat under it.
 */
package app.base.log

import android.util.Log

/** Hands out loggers that write to logcat under a tag. */
object LogFactory {

    @JvmStatic
    fun get(tag: String): LogChannel = LogChannel(tag)

    @JvmStatic
    fun forTag(tag: String): LogChannel = LogChannel(tag)

    /**
     * Holds only the tag, so two channels with the same tag behave alike.
     */
    class LogChannel(private val tag: String) {

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warning(message: String) {
            Log.w(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
