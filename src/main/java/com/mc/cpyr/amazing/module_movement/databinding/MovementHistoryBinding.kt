/*
 * Holds the title bar and list of layout/movement_history; like MovementBinding it extends
 * ViewDataBinding with every binding hook emptied, since the layout binds no expression.
 */
package com.mc.cpyr.amazing.module_movement.databinding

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
 * Binding of layout/movement_history (MovementHistoryFragment): the title bar and the list.
 */
class MovementHistoryBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val titleBar: TextToolbar = root.findViewById(R.id.title_bar)

    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    /**
     * With nothing to invalidate or execute, rebind requests do nothing and never leave work
     * pending.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MovementHistoryBinding =
            DataBindingUtil.inflate(inflater, R.layout.movement_history, parent, attachToParent)
    }
}
