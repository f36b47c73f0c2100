package sdk.core.base.util.log.print

import android.util.Log

/** Whether messages of a level (android.util.Log's priorities less 1: 1 = debug) are written. */
object LogLevel {
    fun isEnabled(level: Int): Boolean = Log.isLoggable("LogUtil", level + 1)
}
