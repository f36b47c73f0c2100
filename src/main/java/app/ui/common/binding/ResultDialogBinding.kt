/*
 * Gives a result dialog typed access to its content group, the red-ticket title and amount, the
 * plain amount, the rank line and two buttons, each found by id once at construction. It binds no
 * data, so whoever holds it sets the text and click handling on these views.
 */
package app.ui.common.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.common.R

/**
 * Binding of layout/result_dialog (app.ui.adapter.ResultDialogFragment): the ticket amounts (red or plain) with the
 * rank tip, and the two buttons.
 */
class ResultDialogBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Typed as ViewGroup, so any container class fits here; each of the other views must be a
     * TextView or a subclass, or construction fails on the cast.
     */
    val contentLayout: ViewGroup = root.findViewById(R.id.contentLayout)

    val redTicketTitle: TextView = root.findViewById(R.id.redTicketTitle)

    val redTicketAmount: TextView = root.findViewById(R.id.redTicketAmount)

    val ticketAmount: TextView = root.findViewById(R.id.ticketAmount)

    val rankText: TextView = root.findViewById(R.id.rankText)

    val confirmButton: TextView = root.findViewById(R.id.confirmButton)

    val secondaryButton: TextView = root.findViewById(R.id.secondaryButton)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ResultDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.result_dialog, parent, attachToParent)
    }
}
