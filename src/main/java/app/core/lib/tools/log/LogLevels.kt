package app.core.lib.tools.log

import android.util.Log
import app.cache.log.LogWrapper

/** Writes an error line under [tag]. */
fun LogWrapper.Companion.error(tag: String, message: String) {
    Log.e(tag, message)
}

/** Writes a warning line under [tag]. */
fun LogWrapper.Companion.warn(tag: String, message: String) {
    Log.w(tag, message)
}
