package app.sdk.kit.runtime.base.factory

import android.app.Application
import android.content.Context

/**
 * Base of the application delegate: the host Application creates it with itself and
 * forwards its own lifecycle calls (attachBaseContext, onCreate, onTerminate) to it,
 * then asks it to start the app ([startup]) and to apply its settings ([applySettings]).
 */
abstract class LazyFactory(private val app: Application) {

    /** The host application this delegate works for. */
    fun getApplication(): Application = app

    /** Called from the host's Application.attachBaseContext, after its super call. */
    open fun attachBaseContext(base: Context) {
    }

    /** Called from the host's Application.onCreate, after its super call. */
    open fun onCreate() {
    }

    /** Called from the host's Application.onTerminate. */
    open fun onTerminate() {
    }

    /**
     * Starts the app's components. [fileName] names the process being started;
     * [overrideEnabled] is true in a process other than the app's main one, where
     * only the parts every process needs are started.
     */
    abstract fun startup(fileName: String, overrideEnabled: Boolean)

    /** Hands the delegate's settings to the components that read them. */
    abstract fun applySettings()
}
