package com.mc.cpyr.chat.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ConversationItem
import app.ui.adapter.ItemAdapter
import backend.LocalBackend
import backend.awaitMain
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat list by its route: it loads the server's sessions, opens the first, and lists the messages the IM delivers
 * for it (the message store itself can't open: its database name is hidden).
 */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    @Test
    fun listsTheSessionsMessagesFromTheIm() = LocalBackend.serving { backend ->
        backend.addSession("packets")
        // The list opens the server's first session (the server keeps the sessions earlier tests made).
        backend.postMessage(backend.sessions.keys.first(), "Lucky", "hello")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/chat/fragment/conversationList").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val titles = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() } }
        assertTrue(awaitMain { "Lucky" in titles() })

        // the page's view made again (as when it comes back from the back stack) takes a new message in once
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        backend.postMessage(backend.sessions.keys.first(), "Again", "hi")
        val rows = {
            val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as ItemAdapter
            adapter.data.filterIsInstance<ConversationItem>().map { it.title }
        }
        assertTrue(awaitMain { "Again" in rows() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rows().count { it == "Again" })
    }
}
