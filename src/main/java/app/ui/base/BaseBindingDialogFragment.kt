package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** An [app.base.dialog.BaseBindingDialogFragment] whose content is a binding of type [T]. */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : app.base.dialog.BaseBindingDialogFragment() {

    private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /** The window height the dialog takes when it next starts. */
    fun setDialogHeight(height: Int) {
        dialogHeight = height
    }

    override fun getDialogHeight(): Int = dialogHeight
}
