package sdk.core.base.util.log.print

import android.util.Log

/** Writes to logcat, under a tag ([tag]) or the default one ([print]). */
object LogUtil {
    private const val TAG = "LogUtil"

    fun tag(tag: String): Tagged = Tagged(tag)

    fun print(message: String) {
        Log.d(TAG, message)
    }

    class Tagged(private val tag: String) {
        fun info(message: String) {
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
