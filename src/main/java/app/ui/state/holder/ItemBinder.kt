/*
 * Binds BillRecord rows: createViewHolder inflates the bill row layout, and each ViewHolder's bind
 * copies the record's fields into its text views.
 */
package app.ui.state.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.params.BillRecord
import app.common.ui.list.base.BaseBinder
import app.main.core.feature.tasks.databinding.BillBinding
import app.main.core.feature.tasks.LayoutIds

class ItemBinder : BaseBinder<BillRecord>() {

    inner class ViewHolder(viewItem: View) :
        BaseBinder.ViewHolder<BillRecord, BillBinding>(viewItem) {
        override fun bind(item: BillRecord) {
            // The amount, description and date are assigned as they are, with no formatting and no
            // click handling in this binder.
            binding.amountText.text = item.amount
            binding.descText.text = item.desc
            binding.dateView.text = item.date
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemBinder.ViewHolder {
        val viewItem: View = inflater.inflate(LayoutIds.billItemLayout, parent, false)
        return ViewHolder(viewItem)
    }
}
