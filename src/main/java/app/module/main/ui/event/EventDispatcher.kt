package app.module.main.ui.event

import app.cache.debug.EventDispatcher as Events

/**
 * The withdraw prompt's analytics events, sent through app.cache.debug.EventDispatcher. Their names are
 * hidden strings in this app (a decoder gives "" for them), so each sends the event "".
 */
object EventDispatcher {
    private const val HIDDEN_EVENT = ""

    fun onDialogCreated() = Events.instance.dispatch(HIDDEN_EVENT)

    fun onCloseClicked() = Events.instance.dispatch(HIDDEN_EVENT)

    fun onConfirmClicked() = Events.instance.dispatch(HIDDEN_EVENT)
}
