package com.base.core.util.log.output

import android.util.Log

/** Writes to logcat, under [TAG] or a tag of the caller's. */
object Logger {

    private const val TAG = "Logger"

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }
    }
}
