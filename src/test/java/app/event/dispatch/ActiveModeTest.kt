package app.event.dispatch

import app.nav.bridge.Registry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import receivers.CallbackRegistry

/** The active mode: the bridge switched on makes the app's state active; the sender hands each change to its registered callbacks. */
@RunWith(RobolectricTestRunner::class)
class ActiveModeTest {

    @Test
    fun activeModeReachesStateAndCallbacks() {
        ActiveModeBridge().setActive(true)
        assertTrue(ActiveState.instance.isActive())

        val posted = mutableListOf<Int>()
        val callbacks = CallbackRegistry<Registry>()
        callbacks.register(object : Registry {
            override fun post(payload: String, id: Int) {
                posted.add(id)
            }
        })
        val sender = EventSender(callbacks)
        sender.send(true, 2)
        sender.send(false, 1)
        assertEquals(listOf(2, 1), posted)
        assertTrue(TimestampStore.timestamps.get(2) > 0)
    }
}
