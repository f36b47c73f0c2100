package com.mc.cpyr.running.module_redPacket.view

import android.os.Looper
import android.view.KeyEvent
import androidx.core.os.bundleOf
import app.arch.base.android.ui.activity.BankInfo
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.module_redPacket.view.fragment.NewsTwoPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two web dialogs of /redpacket/webDialogFragment/proxy. */
@RunWith(RobolectricTestRunner::class)
class RedPacketWebDialogsTest {

    private val host get() = Robolectric.buildActivity(BankInfo::class.java).setup().get()

    @Test
    fun routeOpensTheOverlayWebDialogWhosePageHasAHiddenRoute() {
        val dialog = ARouter.getInstance().build("/redpacket/webDialogFragment/proxy")
            .withString("webUrl", "https://example.com/news/7").withString("title", "Daily news")
            .navigation() as NewsTwoPageFragment

        val error = runCatching {
            dialog.show(host.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()

        // Its arguments are injected and the toolbar shows the title; the page's web fragment is looked up
        // under a hidden route, which ARouter refuses.
        assertEquals("https://example.com/news/7", dialog.webUrl)
        assertEquals("Daily news", dialog.binding.toolbar.title)
        assertTrue(generateSequence(error) { it.cause }.any { it is HandlerException })
    }

    @Test
    fun rewardWebDialogCannotBuildItsRingWhoseDefaultColourIsHidden() {
        val dialog = RedPacketDialogFragment().apply { arguments = bundleOf("webUrl" to "https://example.com/news/8") }

        val error = runCatching {
            dialog.show(host.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()

        // On resume it lays its reward ring over the page; the ring's default fill colour is a hidden string,
        // which Color.parseColor rejects, so no ring is made.
        val parse = generateSequence(error) { it.cause }.last()
        assertTrue(parse.stackTrace.first { it.className == "android.graphics.Color" }.methodName == "parseColor")
        assertNull(dialog.progressView)
    }

    @Test
    fun backKeyClosesTheRewardWebDialog() {
        val dialog = RedPacketDialogFragment().apply { arguments = bundleOf("webUrl" to "https://example.com/news/9") }
        runCatching {
            dialog.show(host.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle() // what the ring's failure left queued: the window's attach
        val window = dialog.dialog!!.window!!
        assertTrue(dialog.dialog!!.isShowing)

        window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.dialog?.isShowing == true)
    }
}
