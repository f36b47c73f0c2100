package app.cache.log

import android.util.Log

/**
 * Logging facade; subclasses name their own tag.
 */
abstract class LogWrapper {

    /** The log tag this wrapper writes under. */
    open val TAG: String
        get() = javaClass.simpleName

    /** Writes an error under this wrapper's tag: [label] and [message]. */
    fun error(label: String, message: String) {
        Log.e(TAG, label + message)
    }

    companion object {
        @JvmStatic
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }

        /** Writes a debug line under [wrapper]'s tag: [label] and [message]. */
        @JvmStatic
        fun log(wrapper: LogWrapper, label: String, message: String) {
            Log.d(wrapper.TAG, label + message)
        }

        /** Writes a debug line under [wrapper]'s tag: [label] and [message]. */
        @JvmStatic
        fun d(wrapper: LogWrapper, label: String, message: String) {
            Log.d(wrapper.TAG, label + message)
        }

        /** Writes a debug line under [wrapper]'s tag: [label] and [message]. */
        @JvmStatic
        fun debug(wrapper: LogWrapper, label: String, message: String) {
            Log.d(wrapper.TAG, label + message)
        }

        /** Writes a warning under [wrapper]'s tag: [label] and [message]. */
        @JvmStatic
        fun warn(wrapper: LogWrapper, label: String, message: String) {
            Log.w(wrapper.TAG, label + message)
        }
    }
}
