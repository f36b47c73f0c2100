package app.cache.debug

import android.util.Log
import app.navigation.Tracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the app's analytics events to the registered [Tracker]s (none until an analytics SDK
 * registers one); every event is also written to the debug log.
 */
class EventDispatcher private constructor() {

    private val trackers = CopyOnWriteArrayList<Tracker>()

    /** Adds [tracker] to the receivers of events. */
    fun register(tracker: Tracker) {
        if (!trackers.contains(tracker)) trackers.add(tracker)
    }

    /** Records the event [event], without parameters. */
    fun record(event: String) {
        send(event, emptyMap())
    }

    /** Sends the event [event], without parameters. */
    fun dispatch(event: String) {
        send(event, emptyMap())
    }

    /** Sends the event [event], without parameters (the rallavel dialogs' name for [dispatch]). */
    fun onEvent(event: String) = dispatch(event)

    /** Sends the event [event] with [params]. */
    fun dispatch(event: String, params: Map<String, String>) {
        send(event, params)
    }

    /** Sends the event [event] with [params]. */
    fun track(event: String, params: Map<String, String>) {
        send(event, params)
    }

    /** Sends the event [event], without parameters. */
    fun report(event: String) {
        send(event, emptyMap())
    }

    private fun send(event: String, params: Map<String, String>) {
        Log.d(TAG, "$event $params")
        for (tracker in trackers) {
            try {
                tracker.track(event, params)
            } catch (e: Exception) {
                Log.w(TAG, e)
            }
        }
    }

    companion object {
        private const val TAG = "EventDispatcher"

        val instance: EventDispatcher by lazy { EventDispatcher() }

        /** Sends the event [event], without parameters. */
        @JvmStatic
        fun emit(event: String) {
            instance.dispatch(event)
        }

        /** Sends the event [event] with [params]. */
        @JvmStatic
        fun dispatchEvent(event: String, params: Map<String, String>) {
            instance.send(event, params)
        }

        /** Sends the event [event] with [params]. */
        @JvmStatic
        fun logEvent(event: String, params: Map<String, String>) {
            instance.send(event, params)
        }

        /** Sends the event [event], without parameters. */
        fun report(event: String) {
            instance.send(event, emptyMap())
        }

        /** Sends the event [event], without parameters. */
        fun dispatch(event: String) {
            instance.send(event, emptyMap())
        }

        /** Sends the event [event] with [params]. */
        fun dispatchWithParams(event: String, params: Map<String, String>) {
            instance.send(event, params)
        }
    }
}
