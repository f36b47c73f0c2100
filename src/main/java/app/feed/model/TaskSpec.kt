/*
 * A fixed tag with a mutable priority and enabled flag, defaulting to zero and false.
 */
package app.feed.model

data class TaskSpec(
    var priority: Int = 0,
    val tag: String,
    var enabled: Boolean = false,
)
