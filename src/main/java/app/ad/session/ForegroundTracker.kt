/*
 * Records whether an activity implementing Marker has been resumed, and calls
 * StartupNotifier.onFirstResume when that first happens. getInstance returns one lazily created
 * tracker. Every lifecycle callback other than resume does nothing.
 */
package app.ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.Marker
import app.ad.core.session.startup.StartupNotifier
import app.util.crypto.StringDecryptor
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {

    private val resumed = AtomicBoolean(false)

    fun isResumed(): Boolean = resumed.get()

    override fun onActivityCreated(act: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(act: Activity) {}

    /**
     * Resumes of activities that are not Marker leave the flag false, so a later Marker resume can
     * still trigger the notifier. Once the flag is set, every further resume returns at the first
     * check.
     */
    override fun onActivityResumed(act: Activity) {
        if (resumed.get()) return
        if (act is Marker) {
            resumed.set(true)
            StartupNotifier.onFirstResume()
        }
    }

    override fun onActivityPaused(act: Activity) {}
    override fun onActivityStopped(act: Activity) {}
    override fun onActivitySaveInstanceState(act: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(act: Activity) {}

    companion object {
        private val instanceLazy = lazy { ForegroundTracker() }
        fun getInstance(): ForegroundTracker = instanceLazy.value

        init {
            StringDecryptor.decrypt(byteArrayOf(), 181)
        }
    }
}
