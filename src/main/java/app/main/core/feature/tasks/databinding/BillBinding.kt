/*
 * Finds the bill row's three TextViews once, when the binding is built, and keeps them as
 * read-only properties; a missing id makes the constructor throw, because each non-null property
 * checks what findViewById returns.
 */
package app.main.core.feature.tasks.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/task_bill_item (app.ui.state.holder.ItemBinder): amount, description and date. */
class BillBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val amountText: TextView = root.findViewById(R.id.bill_amount_text)

    val descText: TextView = root.findViewById(R.id.bill_desc_text)

    val dateView: TextView = root.findViewById(R.id.bill_date_view)
}
