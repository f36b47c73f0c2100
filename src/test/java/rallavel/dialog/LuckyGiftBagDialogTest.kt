package rallavel.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cache.util.AppContextHolder
import cn.mtjandroidkc.plpctseasy.R
import backend.onEachEvent
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The lucky gift bag (no caller in the app, shown as a caller would): it reports its show, and its close button
 * reports the click and opens the ad page for its "double_mfzs" ad; a new user gets none, and the dialog closes,
 * the caller getting -1.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyGiftBagDialogTest {

    @Test
    fun closesThroughItsAdWithMinusOne() {
        val events = mutableListOf<String>()
        onEachEvent { event, _ -> events += event }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the app's context holder is set once per JVM: point it at this test's application, which opens the ad page
        AppContextHolder.init(host.application)
        val looper = shadowOf(Looper.getMainLooper())

        val results = mutableListOf<Int>()
        val dialog = LuckyGiftBagDialog()
        dialog.showForResult(host.supportFragmentManager, LuckyGiftBagDialog.TAG).subscribe { results += it }
        looper.idle()
        assertTrue(events.contains("Z_8888_result_show"))

        dialog.requireView().findViewById<View>(R.id.close).performClick()
        // the ad page opens; a new user has no ad config, so it ends without an ad
        val started = shadowOf(host.application).nextStartedActivity
            .apply { setExtrasClassLoader(AdActivity::class.java.classLoader) }
        assertEquals(AdActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(AdActivity::class.java, started).setup()
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy()
        looper.idle()
        assertTrue(events.contains("Z_8888_result_click"))
        assertFalse(dialog.isAdded)
        assertEquals(listOf(-1), results)
    }
}
