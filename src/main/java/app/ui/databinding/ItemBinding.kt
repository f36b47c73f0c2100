/*
 * Gives a dialog its close image and confirm text views, found by id once when the binding is
 * built. It binds no data, so whoever inflates the binding attaches the click handling to these
 * views.
 */
package app.ui.databinding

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
 * Binding of layout/dismiss_item (app.ui.dialog2.DismissDialogFragment): close and confirm buttons.
 */
class ItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val btnClose: ImageView = root.findViewById(R.id.btn_close)

    val btnConfirm: TextView = root.findViewById(R.id.btn_confirm)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * With attachToParent false, the returned root is not added to parent, which then only
         * supplies layout params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.dismiss_item, parent, attachToParent)
    }
}
