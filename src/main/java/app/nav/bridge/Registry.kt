package app.nav.bridge

/** A listener a [Navigator] keeps (addListener/removeListener/clearListeners). */
interface Registry {
    /** Takes [payload] of the event [id] (app.event.dispatch.EventSender: 1 inactive, 2 active). */
    fun post(payload: String, id: Int)
}
