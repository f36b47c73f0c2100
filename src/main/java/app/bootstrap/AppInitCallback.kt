/*
 * When the application is created, registers a new ActivityTracker for activity lifecycle events
 * and then calls KeyRegistry.registerEntries; the other lifecycle hooks do nothing.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import app.keys.KeyRegistry
import app.startup.ActivityTracker
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * Registers the activity tracker and the key registry when the application is created.
 */
class AppInitCallback : IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) = Unit

    override fun onTrimMemory(application: Application, level: Int) = Unit

    override fun onTerminate(application: Application) = Unit
    override fun onLowMemory(application: Application) = Unit

    override fun onCreate(application: Application) {
        // A new tracker is built on each onCreate call and is held only by the lifecycle
        // registration.
        ActivityTracker().let {
            application.registerActivityLifecycleCallbacks(it)
        }
        KeyRegistry.registerEntries()
    }

    /**
     * Same value as AnalyticsAppCallback; ThirdPartyAppCallback returns 0.
     */
    override fun priority(): Int = Int.MAX_VALUE - 1
}
