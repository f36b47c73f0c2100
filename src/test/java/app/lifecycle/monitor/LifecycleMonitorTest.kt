/*
 * Tests that the app-lifecycle monitor publishes exactly one ready event when the process goes to
 * the background. The process lifecycle owner is installed through its content provider and reset,
 * so this JVM-wide singleton acts as if no activity were started. The monitor is then registered
 * and its events counted. Starting an activity must leave the count unchanged. Stopping it, and
 * letting the owner's delayed dispatch run, must add one.
 */
package app.lifecycle.monitor

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app-lifecycle monitor, registered as a Monitor is: going to the background (the last activity stops) publishes a ready event. */
@RunWith(RobolectricTestRunner::class)
class LifecycleMonitorTest {

    @Test
    fun goingToTheBackgroundPublishesAReadyEvent() {
        val app = RuntimeEnvironment.getApplication()
        // Installs ProcessLifecycleOwner as the manifest's initializer provider would; without it
        // the owner never hears activity callbacks.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        // the process owner is one per JVM: forget activities earlier tests left started
        val owner = ProcessLifecycleOwner.get()
        listOf("mStartedCounter", "mResumedCounter").forEach { name ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.setInt(owner, 0)
        }
        // With both flags true the owner treats the process as already in the background, so the
        // next start is seen as a fresh one.
        listOf("mPauseSent", "mStopSent").forEach { name ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(owner, true)
        }
        AppLifecycleMonitor.register()
        var events = 0
        AppLifecycleMonitor.readyEvents.observeForever { events++ }
        shadowOf(Looper.getMainLooper()).idle()
        // Any value LiveData already holds reaches the observer on registration, so counting
        // starts from this baseline.
        val before = events

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, events)

        activity.pause().stop()
        // The owner posts its pause and stop dispatch with a delay, so the looper is advanced a
        // second; the extra idle runs what that dispatch posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, events)
    }
}
