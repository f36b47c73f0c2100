/*
 * Holds the timeline row's title and time TextViews, found once when the binding is built; the
 * four overrides make it a plain view holder with nothing to bind or observe.
 */
package app.main.core.feature.timeline.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/layout_item_timeline_segment (DateItemAdapter's row): a drink and its time.
 */
class ItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val titleText: TextView = root.findViewById(R.id.title_text)

    val timeText: TextView = root.findViewById(R.id.time_text)

    /**
     * Observable changes are ignored by returning false.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
