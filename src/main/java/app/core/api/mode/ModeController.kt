package app.core.api.mode

import app.event.dispatch.ActiveState

/**
 * Follows the app's active mode (ActiveModeBridge tells it): activation switches the app's
 * [ActiveState] on; that state is one-way, so deactivation leaves it as it is.
 */
class ModeController private constructor() {

    fun onActivated() {
        ActiveState.instance.activate()
    }

    fun onDeactivated() = Unit

    companion object {
        private val holder by lazy { ModeController() }

        @JvmStatic
        fun getInstance(): ModeController = holder
    }
}
