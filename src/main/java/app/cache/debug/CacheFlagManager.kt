package app.cache.debug

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import cacheflag.core.config.Config

/**
 * The debug flag of the app, read once at start-up from the context its config provides:
 * enabled in a debuggable build. Disabled until [init] has run.
 */
class CacheFlagManager private constructor() {

    @Volatile
    private var context: Context? = null

    val isEnabled: Boolean
        get() {
            val context = context ?: return false
            return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }

    companion object {

        val instance: CacheFlagManager by lazy { CacheFlagManager() }

        @JvmStatic
        fun init(application: Application, config: Config) {
            instance.context = config.contextProvider.provide(application)
        }
    }
}
