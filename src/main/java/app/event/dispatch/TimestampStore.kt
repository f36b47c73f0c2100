package app.event.dispatch

import android.util.SparseLongArray
import app.nav.bridge.Handler2

/**
 * Timestamp storage for event dispatch tracking.
 *
 * Stores the last recorded timestamp for each event ID.
 */
class TimestampStore : Handler2 {

    /**
     * Record timestamp for event ID.
     *
     * @param eventId Event identifier
     * @param timestamp Timestamp in milliseconds
     */
    fun record(eventId: Int, timestamp: Long) {
        timestamps.put(eventId, timestamp)
    }

    companion object {
        /**
         * Singleton instance.
         */
        val instance = TimestampStore()

        /**
         * Maps event ID -> last recorded timestamp (milliseconds).
         */
        val timestamps = SparseLongArray()
    }
}
