package app.base.log

import app.cache.debug.CacheFlagManager

/** Which log lines are written: all levels in a debuggable build (the app's debug flag), none otherwise. */
object LogConfig {
    fun isLoggable(level: Int): Boolean = CacheFlagManager.instance.isEnabled
}
