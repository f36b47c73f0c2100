/*
 * Holds timestamp items plus an expanded flag, and touch() first runs the Timestamped behaviour,
 * then collapses it.
 */
package app.ui.model

import app.remote.json.Timestamped
import java.util.ArrayList

data class ItemsState(
    val items: ArrayList<TimestampItem>,
    var expanded: Boolean,
) : Timestamped() {
    override fun touch() {
        super.touch()
        expanded = false
    }

    data class TimestampItem(var timestamp: Long)
}
