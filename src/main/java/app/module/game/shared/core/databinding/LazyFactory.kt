/*
 * Holds the three text views of the top bar layout for direct access, and extends ViewDataBinding
 * with every binding hook stubbed out, so no binding pass ever changes a view.
 */
package app.module.game.shared.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/item_top_bar (com.mc.cpyr.rgp.model.ui.RpgToolbar): the title, the red-packet count and the action. */
class LazyFactory(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Looked up once at construction; the non-null type makes construction throw if the layout
     * lacks the id.
     */
    val titleText: TextView = root.findViewById(R.id.titleText)

    val redNumText: TextView = root.findViewById(R.id.redNumText)

    val actionButton: TextView = root.findViewById(R.id.actionButton)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    /**
     * Returning false tells the data binding runtime that no observed field change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
