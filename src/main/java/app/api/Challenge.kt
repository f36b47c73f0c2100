package app.api

/** A daily counter kept under a tag: its [count] and when it was last counted ([timestamp], millis). */
class Challenge(val count: Int = 0, val timestamp: Long = 0L)
