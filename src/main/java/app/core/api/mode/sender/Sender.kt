package app.core.api.mode.sender

/** Sends a change of the app's active mode, with its priority (1, 2 or 3), to whoever listens (app.event.dispatch.EventSender). */
interface Sender {
    fun send(isActive: Boolean, priority: Int)
}
