/*
 * Contract with two no-argument callbacks, onDismiss and onCancel, for implementers.
 */
package app.ui.listener

interface PopupCallback {

    fun onDismiss()

    fun onCancel()
}
