/*
 * Job counters with a default limit of fifty, timed from construction in epoch milliseconds.
 */
package app.feed.model

import java.util.Date

data class JobStats(
    val startTime: Long = Date().time,
    val limit: Int = 50,
    var queued: Int = 0,
    var running: Int = 0,
    var finished: Int = 0,
) {

    class Marker
}
