package com.tz.scenes.impl.ui.ul.style.plaque

import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import ad.fullscreen.NoOpBottomStatusListener
import ad.fullscreen.NoOpTopStatusListener
import app.ad.flow.fragment.AdFragment
import ad.fullscreen.AdFragment as FullScreenAdFragment
import app.auth.settings.Consumer
import app.popup.flow.PopupParams
import com.vellafen.api.biz.ad.AdActivity
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import ad.clearAdPositions
import ad.startAsAdChannelUser
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The interstitial chain of a popup flow whose first step names an interstitial position: after its half-second
 * pause the page opens that interstitial on the ad page, skips the steps without an ad, closes its host and reports
 * how many interstitials were shown. The flow's params keep their fields through a parcel, and its native ad pages
 * (the flow's and the full-screen one) keep their ads when their page is recreated.
 */
@RunWith(RobolectricTestRunner::class)
class PlaqueChainTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun userFromAnAdChannel() = startAsAdChannelUser(app, ADConfig.PositionConfig("plaque_1", "plaque", "plaque_unit"))

    @After
    fun positionsGo() = clearAdPositions()

    @Test
    fun chainShowsItsInterstitialThenClosesTheHost() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val shown = mutableListOf<Int>()
        val params = PopupParams(100, true, "plaque_scene").apply { sourceTag = "plaque_1" }
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AdPFragment.newInstance(params, Consumer { shown += it }))
            .commitNow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val started = shadowOf(app).nextStartedActivity
            .apply { setExtrasClassLoader(AdActivity::class.java.classLoader) }
        val page = Robolectric.buildActivity(AdActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(host.get().isFinishing)
        host.pause().stop().destroy()
        assertEquals(listOf(1), shown)
    }

    @Test
    fun flowParamsKeepTheirFieldsThroughAParcel() {
        val params = PopupParams(100, true, "plaque_scene").apply { sourceTag = "plaque_1"; from = "home"; finishOnBack = true; extras = mapOf("k" to "v") }
        val parcel = Parcel.obtain().apply { params.writeToParcel(this, 0); setDataPosition(0) }
        val restored = PopupParams.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("plaque_1", "home", true, mapOf("k" to "v")), listOf(restored.sourceTag, restored.from, restored.finishOnBack, restored.extras))
    }

    @Test
    fun flowAdPagesKeepTheirAdsWhenTheirPageIsRecreated() {
        startAsAdChannelUser(app, ADConfig.PositionConfig("flow_native", "msg", "native_unit"))
        val pages = listOf(
            AdFragment.newInstance("flow_native", Consumer {}),
            FullScreenAdFragment.newInstance("flow_native", "flow_native", NoOpTopStatusListener, NoOpBottomStatusListener)
        )
        for (page in pages) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            host.recreate()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // with no ad id the page would report an error and close its host
            assertFalse(host.get().isFinishing)
        }
    }
}
