package com.mc.cpyr.lib_common.dialog.vest

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.storage2.SettingsStore
import com.alibaba.android.arouter.launcher.ARouter
import com.keep.alive.work.scheduler.autoUpdateEnabled
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The cornucopia dialogs, each opened by its route: a new user (no server reached, agreement not accepted) gets
 * none of them; once NetworkUpdate has reached the server and the agreement is accepted, they open and stop where
 * they draw an amount in a hidden colour (README: known limits from hidden strings).
 */
@RunWith(RobolectricTestRunner::class)
class CornucopiaDialogsTest {

    private val host get() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(route: String, args: Bundle = Bundle()) =
        ARouter.getInstance().build(route).with(args).navigation() as DialogFragment

    /** Shows the dialog at [route] as the user is now; the dialog, or null when the gate kept it back. */
    private fun show(route: String, args: Bundle = Bundle(), agreed: Boolean = false): DialogFragment? {
        val activity = host
        if (agreed) passGate()
        open(route, args).show(activity.supportFragmentManager, route)
        // a second of the dialog's life: its amount animations run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.supportFragmentManager.findFragmentByTag(route) as DialogFragment?
    }

    /** The gate's flag is process-wide: later tests meet a new user's gate again. */
    @After
    fun closeGate() {
        autoUpdateEnabled = false
    }

    private fun passGate() {
        autoUpdateEnabled = true
        SettingsStore.instance.counter = System.currentTimeMillis()
    }

    /** A new user gets no dialog at [route]; an agreed user's dialog opens and draws its amounts in a hidden colour,
     *  which Color.parseColor("") refuses in this build. */
    private fun gatedThenStoppedByHiddenColour(route: String, args: Bundle = Bundle()) {
        autoUpdateEnabled = false
        assertNull(show(route, args))
        assertThrows(StringIndexOutOfBoundsException::class.java) { show(route, args, agreed = true) }
    }

    @Test
    fun redPacketAward() = gatedThenStoppedByHiddenColour("/libcommon/cornucopia/fm/red_packet_award/dialog")

    @Test
    fun awardDialog() = gatedThenStoppedByHiddenColour("/libcommon/cornucopia/fm/award", Bundle().apply { putFloat("", 0.5f) })

    @Test
    fun moneyTask() = gatedThenStoppedByHiddenColour("/libcommon/cornucopia/fm/video/dialog")

    @Test
    fun withdrawPrompt() = gatedThenStoppedByHiddenColour("/cornucopia/fmt/withdraw")
}
