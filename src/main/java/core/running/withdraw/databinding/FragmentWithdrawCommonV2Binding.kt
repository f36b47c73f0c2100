/*
 * Wraps the inflated withdraw page. inflate hands layout fragment_withdraw_common_v2 to
 * DataBindingUtil, and the constructor finds the included content view under the root and wraps it
 * in WithdrawCommonContentBinding.
 */
package core.running.withdraw.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.ui.binding.RootBinding
import core.running.withdraw.R

/** Binding of layout/fragment_withdraw_common_v2 (WithDrawCoinFragment): the included page content ([content]); it binds no expression. */
class FragmentWithdrawCommonV2Binding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    /**
     * Runs during construction. If the root has no view with id content, the non-null constructor
     * parameter of WithdrawCommonContentBinding throws at this point.
     */
    @JvmField val content: WithdrawCommonContentBinding = WithdrawCommonContentBinding(root.findViewById(R.id.content))

    init {
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentWithdrawCommonV2Binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_common_v2, root, attachToRoot)
    }
}
