/*
 * Extends ViewDataBinding directly and turns its binding hooks into no-ops, so the three buttons
 * are only found and held, never filled by bindings. Instances come from inflate, which lets
 * DataBindingUtil build the binding for timeline_dialog.
 */
package app.main.core.feature.timeline.databinding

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
 * Binding of layout/timeline_dialog (app.ui.dialog3.ActionSheetDialog): confirm, cancel and close buttons.
 */
class DialogBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val confirmButton: TextView = root.findViewById(R.id.confirm_button)

    val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    val closeButton: ImageView = root.findViewById(R.id.close_button)

    /**
     * Nothing is bound, so invalidating, reporting pending work and executing bindings have no
     * effect on the views.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * The generic result is cast to DialogBinding, so the app's binder mapper must map
         * timeline_dialog to this class, or the caller gets a ClassCastException.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.timeline_dialog, parent, attachToParent)
    }
}
