package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activity.recents.ActivityRecents
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows the activities of the process: remembers the one in front and keeps the live
 * ones in [ActivityRecents]. Registered by AppInitCallback (a new tracker) and by the
 * application delegate ([getInstance] + [register]).
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    private val registered = AtomicBoolean(false)

    /** Registers this tracker with [application]; later calls do nothing. */
    fun register(application: Application) {
        if (registered.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActivityRecents.getInstance().add(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        ActivityRecents.getInstance().remove(activity)
        if (topActivity == activity) {
            topActivity = null
        }
    }

    companion object {
        @Volatile
        var topActivity: Activity? = null
            private set

        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}
