package app.cache.log

import android.util.Log

/** Writes an error line under this wrapper's tag: [label] followed by [message]. */
fun LogWrapper.error(label: String, message: String) {
    Log.e(TAG, label + message)
}
