package app.countdown

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.countdown.overlay.CountdownController
import backend.awaitMain
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The countdown overlay's timer ticks down from the seconds it is given, on the main thread, while its page lives. */
@RunWith(RobolectricTestRunner::class)
class CountdownControllerTest {

    @Test
    fun countdownTicksDownFromItsSeconds() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // its finished flag and seconds left are kept under a hidden key (""), where start-up keeps its first-run time
        MMKV.defaultMMKV().encode("", null as String?)
        CountdownController.start(page, 90)
        assertTrue(awaitMain { CountdownController.timeText.value == "01:29" })
        assertTrue(awaitMain { CountdownController.timeText.value == "01:28" })
    }
}
