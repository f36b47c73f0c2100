/*
 * Holds the item list screen's status text and recycler view, found by id at construction. The
 * rebind hooks all do nothing, so the fragment drives both views directly; inflate obtains the
 * binding through DataBindingUtil.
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
 * Binding of layout/scenes_item_list (app.ui.itemlist.ItemListFragment).
 */
class ItemListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Found once when the binding is created; null at runtime if the layout lacks the id.
     */
    val statusText: TextView = root.findViewById(R.id.status_text)

    /**
     * The list itself; its adapter and layout manager are set by the fragment, not by this
     * binding.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    /**
     * There are no expressions to refresh, so invalidating and executing bindings are no-ops and
     * nothing is ever pending.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Inflates scenes_item_list and returns the binding registered for it, cast through the
         * declared return type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemListBinding =
            DataBindingUtil.inflate(inflater, R.layout.scenes_item_list, parent, attachToParent)
    }
}
