/*
 * Looks up the task row's status container and its two TextViews once, at construction, and keeps
 * them as read-only properties. If the inflated view lacks any of the ids, the non-null checks
 * make the constructor throw.
 */
package app.main.core.feature.tasks.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/task_detail_item (app.ui.state.holder.DetailItemBinder): amount, description and the status background. */
class ValueHolder(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val statusLayout: View = root.findViewById(R.id.task_status_layout)

    val amountText: TextView = root.findViewById(R.id.task_amount_text)

    val descText: TextView = root.findViewById(R.id.task_desc_text)
}
