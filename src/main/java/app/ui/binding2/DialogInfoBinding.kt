/*
 * Gives the info dialog its message text, extra content view and close button. No data-binding
 * work happens: every rebind hook is a no-op, and inflate goes through DataBindingUtil, which
 * hands back whatever binding is registered for the layout.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/dialog_info (app.ui.dialog.InfoDialogFragment): the message text, the extra content and the close button.
 */
class DialogInfoBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * The views are found once in the constructor and never change for this binding.
     */
    val text: TextView = root.findViewById(R.id.text)

    val content: View = root.findViewById(R.id.content)

    val close: ImageView = root.findViewById(R.id.close)

    /**
     * With nothing bound, invalidating is a no-op and hasPendingBindings stays false, so
     * executePendingBindings never does work.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * The generic inflate is typed by the declared return type, so a different binding class
         * registered for dialog_info would fail here with ClassCastException.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_info, parent, attachToParent)
    }
}
