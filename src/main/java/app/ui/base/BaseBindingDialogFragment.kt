package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** An [app.base.dialog.BaseBindingDialogFragment] whose content is a binding of type [T]. */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : app.base.dialog.BaseBindingDialogFragment() {

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
