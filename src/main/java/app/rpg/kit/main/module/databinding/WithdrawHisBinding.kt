/*
 * Binds the withdraw-history page's toolbar, list and empty text, each looked up once by id when
 * the binding is built.
 */
package app.rpg.kit.main.module.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.rpg.kit.main.module.R
import app.ui.binding.RootBinding

/** Binding of layout/fragment_withdraw_his (WithdrawHisFragment): toolbar, bill list and its empty text; it binds no expression. */
class WithdrawHisBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    @JvmField val toolbar: Toolbar = root.findViewById(R.id.rpg_toolbar)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.rpg_recycler_view)
    @JvmField val emptyView: TextView = root.findViewById(R.id.rpg_empty_view)

    /**
     * Runs after the three view properties above are set, because Kotlin runs initialisers and
     * init blocks in declaration order. It then tags the root and invalidates.
     */
    init {
        setRootTag(root)
        invalidateAll()
    }
}
