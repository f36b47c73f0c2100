/*
 * Finds the layout's CheckBox and RecyclerView by id when the binding is built; inflate attaches
 * the view to the parent itself instead of through the inflater.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/console_check_box (app.cache.lambdas.CheckBoxFragment): a switch above the list of entries. */
class CheckBoxBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val checkBox: CheckBox = root.findViewById(R.id.check_box)

    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckBoxBinding {
            // With attach false, inflate returns the layout's own root while still using parent
            // for its layout params.
            val root = inflater.inflate(R.layout.console_check_box, parent, false)
            // A null parent leaves the view detached whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return CheckBoxBinding(null, root)
        }
    }
}
