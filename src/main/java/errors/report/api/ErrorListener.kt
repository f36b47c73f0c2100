package errors.report.api

/**
 * Told about an error reported to the [ErrorDispatcher].
 */
interface ErrorListener {
    fun onError(id: String?, e: Exception?)
}
