package app.cache.log

/** Writes a debug line under this wrapper's tag: [label] followed by [message]. */
fun LogWrapper.log(label: String, message: String) {
    LogWrapper.log(this, label, message)
}

/** Writes an info line under this wrapper's tag: [label] followed by [message]. */
fun LogWrapper.info(label: String, message: String) {
    android.util.Log.i(TAG, label + message)
}

/** Writes a warning under this wrapper's tag: [label] followed by [message]. */
fun LogWrapper.warn(label: String, message: String) {
    LogWrapper.warn(this, label, message)
}
