package app.core.framework.common

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.concurrent.Callable

/**
 * The app's debug switch: on in a debuggable build, or when the start-up settings
 * override it on.
 */
object FeatureSwitch {

    @Volatile
    private var contextProvider: Callable<Context>? = null

    @Volatile
    private var overrideEnabled: Boolean = false

    fun setContextProvider(provider: Callable<Context>) {
        contextProvider = provider
    }

    fun setOverrideEnabled(enabled: Boolean) {
        overrideEnabled = enabled
    }

    fun isEnabled(): Boolean {
        if (overrideEnabled) return true
        val context = contextProvider?.call() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
