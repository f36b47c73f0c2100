package app.config.session.flags

import app.event.dispatch.ActiveState

/** The session's flag as a screen last read it: [refresh] takes the app's active state (ActiveState) now. */
object SessionFlags {

    private var active = false

    fun refresh() {
        active = ActiveState.instance.isActive()
    }

    fun isActive(): Boolean = active
}
