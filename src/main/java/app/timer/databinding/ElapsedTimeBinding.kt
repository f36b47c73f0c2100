/*
 * Holds the views of the elapsed-time dialog: the start, end and taken time texts plus the close
 * and confirm buttons. Each is found by id once, at construction. Callers set the text and click
 * listeners themselves, because nothing is bound.
 */
package app.timer.databinding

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
 * Binding of layout/elapsed_time (app.timer.ui.dialog.ElapsedTimeDialog): start and end times, the time taken, close and confirm.
 */
class ElapsedTimeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val startTimeText: TextView = root.findViewById(R.id.start_time_text)

    val endTimeText: TextView = root.findViewById(R.id.end_time_text)

    val timeText: TextView = root.findViewById(R.id.time_text)

    val closeButton: ImageView = root.findViewById(R.id.close_button)

    val confirmButton: TextView = root.findViewById(R.id.confirm_button)

    /**
     * Because the layout binds no variables, invalidateAll has nothing to mark and executeBindings
     * has nothing to run.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    /**
     * Returning false tells the data-binding runtime that no observed field change was handled
     * here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * The returned binding is the one DataBindingUtil produces for elapsed_time. It is
         * attached to parent only when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ElapsedTimeBinding =
            DataBindingUtil.inflate(inflater, R.layout.elapsed_time, parent, attachToParent)
    }
}
