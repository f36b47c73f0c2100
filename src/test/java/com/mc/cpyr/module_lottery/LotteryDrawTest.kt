package com.mc.cpyr.module_lottery

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.LocalBackend
import backend.awaitKeeping
import backend.keepingCrashes
import backend.serveAdSwitch
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import com.keep.alive.work.scheduler.autoUpdateEnabled
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The lottery wheel, opened by its route. A new user's start click meets its gate (the remote "lottery" switch); with
 * the switch served by the backend's config the click draws: one draw less, saved in the server's store, the dial turns
 * (its property name is hidden, so it keeps its angle) and at the end the prize's reward dialog is asked for, which the
 * reward gate refuses to a user whose device hasn't reached the server yet.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryDrawTest {

    @Test
    fun gateThenSwitchDraws() = LocalBackend.serving { backend -> keepingCrashes { errors ->
        autoUpdateEnabled = false
        try {
            val page = ARouter.getInstance().build("/lottery/dial").navigation() as Fragment
            assertTrue(page is LotteryFragment)
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val vm = ViewModelProvider(host, ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
            assertTrue(awaitKeeping(errors) { vm.getLotteryInfo().value != null })
            val start = page.requireView().findViewById<View>(R.id.startButton)

            start.performClick()
            assertEquals(text(R.string.lottery_not_available), latestToastText())
            assertEquals(50, vm.getLotteryInfo().value!!.getAutoNum())

            // the backend opens the wheel
            backend.serveAdSwitch("lottery", errors)
            Thread.sleep(1100) // the button takes one click a second
            start.performClick()

            assertEquals(49, vm.getAutoNum().value)
            assertTrue(vm.getLotteryResult().value!!.getType() in listOf(15, 25, 60))
            assertTrue(awaitKeeping(errors) { backend.store["lottery_info"]?.contains("\"autoNum\":49") == true })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)) // the dial's turn
            assertEquals(text(R.string.reward_unavailable), latestToastText())
            assertEquals(listOf<Throwable>(), errors)

            // the page's view goes (to the back stack): nothing stays to draw or play on the old one, or twice on a new one
            host.supportFragmentManager.beginTransaction().detach(page).commitNow()
            assertFalse(vm.getLotteryResult().hasObservers())
        } finally {
            backend.config.remove("adConfig")
        }
    } }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    private fun latestToastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text?.toString()?.takeIf { it.isNotEmpty() }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(toast.view) ?: ShadowToast.getTextOfLatestToast()
    }
}
