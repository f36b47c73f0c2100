package errors.report.api

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the listeners that errors are reported to.
 */
object ErrorDispatcher {

    private val listeners = CopyOnWriteArrayList<ErrorListener>()

    fun register(listener: ErrorListener) {
        listeners.addIfAbsent(listener)
    }
}
