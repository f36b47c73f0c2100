package app.animation.prefs.tracking

import app.cache.debug.EventDispatcher

/**
 * Reports how far a daily game's turns have been used, through [EventDispatcher]. Like Dispatcher2's
 * notices, its event name is a hidden string in this app, so it sends the event "" with the count.
 */
class UsageTracker private constructor() {

    fun track(count: Int) {
        EventDispatcher.instance.dispatch(HIDDEN_EVENT, mapOf("count" to count.toString()))
    }

    companion object {
        private const val HIDDEN_EVENT = ""
        private val holder by lazy { UsageTracker() }

        @JvmStatic
        fun getInstance(): UsageTracker = holder
    }
}
