/*
 * Gives a screen typed access to its frame, title, description, list and button views, each found
 * by id once at construction. It binds no data, so the rebinding overrides do nothing and report
 * nothing pending.
 */
package app.ui.binding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/scenes_grid (app.ui.grid.GridFragment).
 */
class OrderResult(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val container: FrameLayout = root.findViewById(R.id.container)

    val titleView: TextView = root.findViewById(R.id.title_view)

    val descView: TextView = root.findViewById(R.id.desc_view)

    /**
     * No adapter or layout manager is set here; whoever inflates the binding has to attach them
     * before the list shows items.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    val button: Button = root.findViewById(R.id.button)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * The layout id is fixed, so inflate always builds this layout, and attachToParent keeps
         * its LayoutInflater meaning.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderResult =
            DataBindingUtil.inflate(inflater, R.layout.scenes_grid, parent, attachToParent)
    }
}
