package app.activity.recents

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activities of the process that are alive, oldest first, as the activity tracker reports them.
 */
class ActivityRecents private constructor() {

    private val activities = ArrayList<WeakReference<Activity>>()

    fun add(activity: Activity) {
        synchronized(activities) {
            activities.removeAll { it.get() == null || it.get() === activity }
            activities.add(WeakReference(activity))
        }
    }

    fun remove(activity: Activity) {
        synchronized(activities) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }
    }

    /** Finishes every live activity, newest first. */
    fun finishActivities() {
        val alive = synchronized(activities) {
            val list = activities.mapNotNull { it.get() }
            activities.clear()
            list
        }
        alive.asReversed().forEach {
            if (!it.isFinishing) it.finish()
        }
    }

    companion object {
        private val instance = ActivityRecents()

        @JvmStatic
        fun getInstance(): ActivityRecents = instance
    }
}
