/*
 * Holds the countdown text of the countdown dialog layout, found by id once. It binds no
 * variables, so the ViewDataBinding hooks below are empty and report no pending work.
 */
package app.timer.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/countdown (app.timer.ui.dialog.CountdownDialog): the countdown text.
 */
class CountdownBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val timeText: TextView = root.findViewById(R.id.time_text)

    /**
     * There are no expressions to refresh, so invalidating does nothing.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Inflation goes through DataBindingUtil with the caller's parent and attach flag.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountdownBinding =
            DataBindingUtil.inflate(inflater, R.layout.countdown, parent, attachToParent)
    }
}
