/*
 * Finds the dialog's message text and confirm button once, when built. SignInDialog sets the
 * button's click listener itself, so the binding holds no variables, and its data-binding hooks do
 * nothing.
 */
package app.common.core.signin.morning.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/dialog_sign_in (SignInDialog): the message and the confirm button. */
class DialogSignInBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Both lookups are checked against the non-null property types, so a layout missing either id
     * fails with a NullPointerException at construction.
     */
    val messageText: TextView = root.findViewById(R.id.message_text)

    val confirmButton: Button = root.findViewById(R.id.confirm_button)

    /**
     * No observed fields (zero local fields), so there is never anything to rebind or report as
     * pending.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * DataBindingUtil adds the inflated root to parent only when attachToParent is true;
         * SignInDialog passes false.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogSignInBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in, parent, attachToParent)
    }
}
