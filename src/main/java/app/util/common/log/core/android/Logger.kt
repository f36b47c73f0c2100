package app.util.common.log.core.android

import android.util.Log

/**
 * Log lines of the SDK config layer (app/sdk/config/AdConfigProvider).
 */
object Logger {

    private const val TAG = "SdkConfig"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warn(label: String, message: String) {
        Log.w(TAG, label + message)
    }
}
