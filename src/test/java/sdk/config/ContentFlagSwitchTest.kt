/*
 * Checks that after SdkManager.init and a completed remote config request, WorkManager holds an
 * enqueued unique work named after NightModeScheduler.
 */
package sdk.config

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.api.service2.AppConfigManager
import app.nightmode.NightModeScheduler
import app.sdk.manager.core.SdkManager
import backend.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The content-flag switch: once the splash has started the SDKs, each remote config schedules the hourly switch. */
@RunWith(RobolectricTestRunner::class)
class ContentFlagSwitchTest {

    @Test
    fun configAfterSdkStartSchedulesTheSwitch() {
        val app = RuntimeEnvironment.getApplication()
        // Sets up the process lifecycle provider so code reading the process lifecycle finds it
        // initialized.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        val work = WorkManager.getInstance(app)
        val name = NightModeScheduler::class.java.name
        // Cancels leftover work of that name and waits, so an ENQUEUED state found later comes
        // from this test's config load.
        work.cancelUniqueWork(name).result.get()

        SdkManager.getInstance().init(app)
        val load = GlobalScope.launch(Dispatchers.Main) { AppConfigManager.instance.requestConfig(false) }
        // The coroutine runs on the main looper, so it is idled in 10 ms steps until the launch
        // completes; otherwise it would never run.
        while (!load.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

        assertTrue(awaitMain { work.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED } })
    }
}
