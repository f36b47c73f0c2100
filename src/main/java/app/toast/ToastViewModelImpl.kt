/*
 * Shows a blocking, indeterminate progress dialog over the activity. showText stores the text and
 * updates the dialog. show displays the dialog with the last stored text, and hide dismisses it
 * when it is up.
 */
package app.toast

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity

/**
 * [ToastViewModel] shown as a progress dialog over [activity].
 */
class ToastViewModelImpl(private val activity: FragmentActivity) : ToastViewModel {

    private var text: String = ""

    /**
     * The dialog is created on first use by any method. setCancelable(false) stops a back press
     * from closing it.
     */
    private val dialog: ProgressDialog by lazy {
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
        }
    }

    override fun showText(text: String) {
        this.text = text
        dialog.setMessage(text)
    }

    override fun show() {
        // A finishing activity gets no dialog. The isShowing check makes repeated show calls do
        // nothing.
        if (activity.isFinishing || dialog.isShowing) return
        dialog.setMessage(text)
        dialog.show()
    }

    override fun hide() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
