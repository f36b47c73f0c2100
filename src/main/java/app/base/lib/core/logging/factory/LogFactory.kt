/*
 * Makes a new Logger on each call that writes debug and error lines to logcat under the given tag.
 */
package app.base.lib.core.logging.factory

import android.util.Log

/** Logcat loggers by tag. */
object LogFactory {

    fun getLogger(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
