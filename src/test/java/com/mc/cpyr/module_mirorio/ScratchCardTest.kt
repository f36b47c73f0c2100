package com.mc.cpyr.module_mirorio

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.LocalBackend
import backend.awaitKeeping
import backend.keepingCrashes
import backend.serveAdSwitch
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.mc.cpyr.running.common.bank.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The scratch card, opened by its route. A new user meets its gate (the remote "ggl" switch): the scratch button only
 * says the cards aren't open. With the switch served by the backend's config the button passes the gate and loads the
 * card's animation, whose asset name is hidden, and stops there; the page's button overlay (also a hidden animation
 * name) fails on the first layout (README: known limits from hidden strings).
 */
@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {

    @Test
    fun gateThenSwitchOpensTheCard() = LocalBackend.serving { backend -> keepingCrashes { errors ->
        try {
            val page = ARouter.getInstance().build("/mirorio/pages/home").navigation() as Fragment
            assertTrue(page is MirorioFragment)
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val button = page.requireView().findViewById<View>(R.id.scratchButton)

            button.performClick()
            val notReady = RuntimeEnvironment.getApplication().getString(R.string.mirorio_not_ready)
            assertEquals(notReady, ShadowToast.getTextOfLatestToast())
            // the page refreshes the account from the coins server when it opens
            assertTrue(awaitKeeping(errors) { !AppConfig.loading.get() })
            assertTrue(errors.all { it is IllegalStateException })

            // the backend turns the scratch cards on
            backend.serveAdSwitch("ggl", errors)
            ShadowToast.reset()
            errors.clear()
            Thread.sleep(1100) // the button takes one click a second
            button.performClick()
            // the animation's load fails (its name is hidden): the page takes the failure, and nothing reaches the crash handlers
            repeat(100) { awaitKeeping(errors) { true }; Thread.sleep(10) }
            assertNull(ShadowToast.getTextOfLatestToast())
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            awaitKeeping(errors) { !AppConfig.loading.get() }
            backend.config.remove("adConfig")
        }
    } }
}
