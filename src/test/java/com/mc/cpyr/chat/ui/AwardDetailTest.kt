package com.mc.cpyr.chat.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.params.MessageRecord
import app.chat.conversation.toRealItem
import app.rpg.repository.flow.HomeRepository
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import backend.settleStartUpWithEmptyStores
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.lib.core.store.DataStore
import com.mc.cpyr.chat.widget.AwardOpenDialog
import com.mc.cpyr.rgp.model.data.MsgType
import com.vimedia.core.kinetic.common.param.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The award detail by its route, with the tapped packet handed over as the chat list hands it: it shows the packet's
 * sender and the luck rate, and asks the server for the packet's award.
 */
@RunWith(RobolectricTestRunner::class)
class AwardDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        settleStartUpWithEmptyStores(app)
        // The project id the SDK's config gives a configured app; the server knows its users by it.
        Utils.set_prjid("chat-test")
    }

    @After
    fun tearDown() {
        Utils.set_prjid("")
    }

    @Test
    fun showsThePacketAndAsksForItsAward() = LocalBackend.serving { backend ->
        runBlocking { HomeRepository.get().load().first() }
        val packet = MessageRecord(3, "", "packet", "Lucky", MsgType.RED_PACKET.type, "s1").toRealItem()
        DataStore.getInstance().put(StringDecryptor.decrypt(byteArrayOf(), 152), packet)
        val claims = { backend.requests.count { it.contains("quick_award_common") } }
        val before = claims()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val detail = ARouter.getInstance().build("/chat/fragment/chatAward").navigation() as RedPackDetailFragment
        detail.showNow(activity.supportFragmentManager, "award")

        val view = detail.requireView()
        assertEquals("Lucky", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tvRate).text.isNotEmpty())
        // The claim goes to the server; the award it grants opens the award dialog.
        assertTrue(awaitMain { claims() > before })
        assertTrue(awaitMain { detail.childFragmentManager.fragments.any { it is AwardOpenDialog } })
    }
}
