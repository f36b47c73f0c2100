/*
 * Binds the consent sheet's text and its two buttons. The companion inflate creates the sheet
 * detached and adds it to the parent only when asked.
 */
package app.lifecycle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/sheet_dialog (app.dialog.SheetDialogFragment): the consent text and its two buttons. */
class SheetDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val contentText: TextView = root.findViewById(R.id.content_text)

    val positiveButton: TextView = root.findViewById(R.id.positive_button)

    val negativeButton: TextView = root.findViewById(R.id.negative_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SheetDialogBinding {
            val root = inflater.inflate(R.layout.sheet_dialog, parent, false)
            // The manual add keeps root as the sheet itself, which the binding is built on. A null
            // parent leaves it unattached.
            if (attachToParent) parent?.addView(root)
            return SheetDialogBinding(null, root)
        }
    }
}
