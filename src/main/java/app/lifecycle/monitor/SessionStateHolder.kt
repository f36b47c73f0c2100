/*
 * Forwards session state changes from SessionManager into stateEvents, dropping nulls and any
 * state arriving while isActive() returns 1. Nothing is forwarded until register() subscribes the
 * observer.
 */
package app.lifecycle.monitor

import androidx.lifecycle.LiveData
import app.account.core.state.session.SessionManager
import app.account.core.state.session.SessionState
import oo0o0O0.oO0o0oOo.oOo00oO0
import oo0o0O0.oO0o0oOo.oooO0oO0

object SessionStateHolder : Monitor() {

    private val stateEventsData = oOo00oO0<SessionState>()

    val stateEvents: LiveData<SessionState>
        get() = stateEventsData

    private val observer = object : oooO0oO0<SessionState> {
        override fun onChanged(state: SessionState?) {
            if (state == null) return
            // isActive() is checked again for each change, not once at subscription.
            if (SessionManager.getInstance().isActive() != 1) {
                stateEventsData.oOOo0OOo(state)
            }
        }
    }

    override fun register() {
        SessionManager.stateEvents().subscribe(observer)
    }

}
