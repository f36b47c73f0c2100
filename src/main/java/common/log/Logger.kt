package common.log

import android.util.Log

/** Logcat channels by tag. */
object Logger {

    fun create(tag: String): Channel = Channel(tag)

    class Channel(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        /** Reports a notable event (logged as a warning). */
        fun report(message: String) {
            Log.w(tag, message)
        }
    }
}
