package app.ad.dialog

import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.util.AppContextHolder
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The native-ad bonus dialog: closing it opens the ad page first, and the dialog goes once the ad page is done.
 * Its ad positions are hidden (""), and the stand-in SDK's ads are process-wide, so no position "" is served here
 * (one would stay cached for the other pages that ask for a hidden position): the ad page finds no ad and closes.
 * The step reward dialog comes back with its steps when its page is recreated. The dialogs' count-down close button
 * counts down in full again when started again; the ad page's params keep their fields through a parcel.
 */
@RunWith(RobolectricTestRunner::class)
class AdBonusDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun appStarted() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        AppContextHolder.init(app)
    }

    @Test
    fun closingOpensTheAdPageThenTheDialogGoes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val dialog = AdDialogFragment.newInstance(3)
        dialog.show(fm, "bonus")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog.requireView().findViewById<View>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(dialog), fm.fragments)
        val started = shadowOf(app).nextStartedActivity
            .apply { setExtrasClassLoader(AdActivity::class.java.classLoader) }
        val page = Robolectric.buildActivity(AdActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), fm.fragments)
    }

    @Test
    fun stepRewardDialogKeepsItsStepsThroughARecreatedPage() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        StepRewardDialog("walk", 300).show(page.get().supportFragmentManager, "steps")
        shadowOf(Looper.getMainLooper()).idle()
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(300, (page.get().supportFragmentManager.findFragmentByTag("steps") as StepRewardDialog).getStepCount())
    }

    @Test
    fun closeButtonCountsDownInFullWhenStartedAgain() {
        val main = shadowOf(Looper.getMainLooper())
        val close = CountDownCloseView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        main.idleFor(Duration.ofSeconds(4))
        assertTrue(close.isEnabled)
        close.startCountDown()
        main.idleFor(Duration.ofSeconds(2))
        assertFalse(close.isEnabled)
        assertEquals(View.VISIBLE, close.findViewById<View>(R.id.remaining_time_tv).visibility)
        main.idleFor(Duration.ofSeconds(2))
        assertTrue(close.isEnabled)
    }

    @Test
    fun adPageParamsKeepTheirFieldsThroughAParcel() {
        val params = AdActivity.AdParams("bonus").apply { closeable = false; url = "https://example.com/x"; title = "X" }
        val parcel = Parcel.obtain().apply { params.writeToParcel(this, 0); setDataPosition(0) }
        val restored = AdActivity.AdParams.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(false, "https://example.com/x", "X"), listOf(restored.closeable, restored.url, restored.title))
    }
}
