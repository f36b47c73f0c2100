package app.timeline.model

import app.remote.json.Timestamped

/** The water tracker's record: one track a day, one segment a drink. Kept through JsonStore. */
class Timeline(
    val tracks: ArrayList<Track>
) : Timestamped() {

    /** One day's drinks, from [timestamp]. */
    class Track(
        val timestamp: Long,
        val segments: ArrayList<Segment>
    ) {
        /** One drink, taken at [duration] (a time in milliseconds). */
        class Segment(
            var done: Boolean,
            var duration: Long
        )
    }
}
