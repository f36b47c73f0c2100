package app.livedata.sync

import app.ad.params.AdConfig
import com.mc.cpyr.rgp.model.utils.AwardAdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kind of award ad, drawn by the weights of the server's ad quota. */
@RunWith(RobolectricTestRunner::class)
class AwardAdManagerTest {

    @After
    fun noQuota() {
        AwardAdManager.adQuota = null
    }

    @Test
    fun quotaWithNoWeightShowsTheVideo() {
        AwardAdManager.adQuota = AdConfig(video = 0, plaque = 0, splash = 0)
        assertEquals(AwardAdType.VIDEO, AwardAdManager.pickAdType())
    }
}
