package com.mc.cpyr.chat.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.params.MessageRecord
import app.chat.conversation.toRealItem
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.rgp.model.data.MsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The open-packet dialog, as its route gives it: it shows the packet's sender; "open" closes it and reports choice 1.
 * Nothing lets the main looper run once the dialog is up: its first layout starts the overlay animation, whose asset
 * name is hidden (""), and Lottie throws on a composition it can't load.
 */
@RunWith(RobolectricTestRunner::class)
class OpenRedPacketDialogTest {

    @Test
    fun openReportsChoiceAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build("/chat/fragment/chat/award").navigation() as OpenRedPacketDialogFragment
        dialog.model = MessageRecord(7, "", "packet", "Lucky", MsgType.NEW_PACKET.type, "s1").toRealItem()
        var choice = 0
        dialog.choiceCallback = { choice = it }
        dialog.showNow(activity.supportFragmentManager, "open")

        val window = dialog.requireDialog().window!!.decorView
        assertEquals("Lucky", window.findViewById<TextView>(R.id.titleText).text.toString())
        window.findViewById<View>(R.id.openImage).performClick()

        assertEquals(1, choice)
        assertFalse(dialog.requireDialog().isShowing)
    }
}
