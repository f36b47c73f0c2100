/*
 * Drives IMWork through a lifecycle the test controls. A session with one queued message exists
 * before IMWork is attached, and moving the owner to STARTED must publish that message on the
 * companion eventBus. After the owner is destroyed, a second message is posted and must stay
 * queued.
 */
package com.mc.cpyr.chat.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.LocalBackend
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** IMWork connects the IM client when its owner starts: a session's message arrives as an IM event; after destroy none is taken. */
@RunWith(RobolectricTestRunner::class)
class IMWorkTest {

    /**
     * Bare LifecycleOwner whose state the test sets directly through the registry.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun startedOwnerReceivesSessionMessages() = LocalBackend.serving { backend ->
        val session = backend.addSession("im-group")
        backend.postMessage(session, "bot", "welcome", "newPacket")
        val owner = Owner()
        IMWork().attach(owner)
        owner.registry.currentState = Lifecycle.State.STARTED

        assertTrue(awaitMain { IMWork.eventBus.value?.sessionId == session })
        assertEquals("welcome", IMWork.eventBus.value!!.message)
        assertEquals("newPacket", IMWork.eventBus.value!!.type)

        owner.registry.currentState = Lifecycle.State.DESTROYED
        // The sleeps give any work still running after destroy time to pick up the later message.
        // Once the first message was taken, only "later" should be queued, so the size is 1.
        Thread.sleep(1500)
        backend.postMessage(session, "bot", "later")
        Thread.sleep(1500)
        assertEquals(1, backend.sessions[session]!!.queue.size)
    }
}
