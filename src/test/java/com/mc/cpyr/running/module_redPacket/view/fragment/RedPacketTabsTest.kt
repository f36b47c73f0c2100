package com.mc.cpyr.running.module_redPacket.view.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import app.arch.base.android.ui.activity.BankInfo
import app.cache.debug.AppSession
import app.module.core.redpacket.gesture.R
import backend.LocalBackend
import backend.awaitMain
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The red-packet news and video tabs, opened by their routes in the app's tab host. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTabsTest {

    private fun <T : androidx.fragment.app.Fragment> open(route: String): Pair<BankInfo, T> {
        val host = Robolectric.buildActivity(BankInfo::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val fragment = ARouter.getInstance().build(route).navigation() as T
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }

    @Test
    fun scrollingTheNewsTabFillsTheRingAndPaysItsCoins() = LocalBackend.serving { backend ->
        backend.rewards[GoldType.NEWS.value] = 25
        val account = { backend.accounts[AppSession.deviceId()] }
        val coinsBefore = account()?.coins ?: 0
        val claimsBefore = account()?.claimsToday?.get(GoldType.NEWS.value) ?: 0
        val (_, tab) = open<NewsLoaderFragment>("/redpacket/news/loader")
        val overlay = tab.binding.container.getChildAt(0) as GestureLayoutView

        val t = SystemClock.uptimeMillis()
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 800f, 0))
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200f, 500f, 0))
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200f, 300f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))

        // Each full round of the ring (the one resumed with the tab, then the scrolls') claims one reward;
        // a balance the server reports goes to the wallet's gateway (two claims' replies may come in either order).
        assertTrue(awaitMain { (account()?.coins ?: 0) > coinsBefore && (AppConfig.balanceLiveData.value ?: 0) > coinsBefore })
        // coins and claims read together, until a second claim still landing is through
        assertTrue(awaitMain { account()!!.run { coins == coinsBefore + 25 * (claimsToday[GoldType.NEWS.value]!! - claimsBefore) } })
    }

    @Test
    fun videoTabPutsTheOverlayUnderItsStatusBarColour() {
        val (host, tab) = open<VideoLoaderFragment>("/redpacket/video/loader")

        assertTrue(tab.binding.flContainer.getChildAt(0) is GestureLayoutView)
        assertEquals(ContextCompat.getColor(host, R.color.CE0B66C), host.window.statusBarColor)
        // No video tab is configured, so no video page is put into the overlay.
        assertEquals(0, tab.childFragmentManager.fragments.size)
    }

    @Test
    @Config(fontScale = 1.5f)
    fun overlaysRingIsSizedInDpWhateverTheFontSize() {
        val app = RuntimeEnvironment.getApplication()
        val ring = GestureLayoutView(app).getChildAt(1)
        assertEquals((48 * app.resources.displayMetrics.density + 0.5f).toInt(), ring.layoutParams.width)
    }
}
