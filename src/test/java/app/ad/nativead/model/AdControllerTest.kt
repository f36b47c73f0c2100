/*
 * Builds a NativeAdImpl by hand with a context, slot info and a status listener attached to a
 * plain view. It then destroys the ad as its page would and checks what the listener heard.
 */
package app.ad.nativead.model

import ad.state.model.AdSlotInfo
import android.view.View
import app.auth.settings.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.support.NativeAdImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A native ad whose page goes away closes itself and still tells its listener so, before letting it go. */
@RunWith(RobolectricTestRunner::class)
class AdControllerTest {

    @Test
    fun adClosedByItsPageReportsTheCloseToItsListener() {
        val app = RuntimeEnvironment.getApplication()
        val heard = mutableListOf<AdStatus>()
        val ad = NativeAdImpl().apply {
            context = app
            session = AdSlotInfo("native_1")
            // The listener records only the status of each report.
            attach(View(app), Consumer { heard += it.status })
        }
        ad.onDestroy()
        // Exactly one report, ERROR, means the close went to the listener once before the ad was
        // released.
        assertEquals(listOf(AdStatus.ERROR), heard)
        assertTrue(ad.isClosed)
    }
}
