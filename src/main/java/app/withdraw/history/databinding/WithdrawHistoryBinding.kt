/*
 * Gives the withdraw history screen its back button and list, found by id when the binding is
 * constructed. The init block then tags the root with this binding and invalidates it. inflate
 * goes through DataBindingUtil.
 */
package app.withdraw.history.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootBinding
import app.withdraw.history.R

/** Binding of layout/withdraw_history (WithDrawCoinHistoryFragment): back button and list; it binds no expression. */
class WithdrawHistoryBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    @JvmField val backButton: AppCompatImageView = root.findViewById(R.id.back_button)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    /**
     * Runs after both views are found, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): WithdrawHistoryBinding =
            DataBindingUtil.inflate(inflater, R.layout.withdraw_history, root, attachToRoot)
    }
}
