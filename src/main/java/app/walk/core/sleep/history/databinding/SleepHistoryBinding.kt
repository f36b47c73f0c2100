/*
 * Gives typed access to the sleep history screen's title bar and list. Both views are looked up by
 * id once, when the binding is built from the inflated root. inflate goes through DataBindingUtil.
 * The overrides leave the binding with nothing to bind.
 */
package app.walk.core.sleep.history.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/sleep_history (SleepHistoryFragment): the title bar and the list.
 */
class SleepHistoryBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * The value of findViewById goes into a non-null property, so a layout without this id fails
     * at construction.
     */
    val historyItem: TextToolbar = root.findViewById(R.id.history_item)

    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    /**
     * No variables: there is nothing to invalidate, execute or observe, so no change ever asks for
     * a rebind.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * When attachToParent is true, the root is added to parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SleepHistoryBinding =
            DataBindingUtil.inflate(inflater, R.layout.sleep_history, parent, attachToParent)
    }
}
