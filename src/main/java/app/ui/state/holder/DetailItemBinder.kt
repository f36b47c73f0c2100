/*
 * Renders SelectableItem rows in a list: createViewHolder inflates the detail row layout and wraps
 * it in a DetailViewHolder, whose bind sets the amount text and picks colors and a background from
 * the item's state. Clicks go to the binder's listener, which receives the item looked up in the
 * adapter's item list at the holder's position. Clicks on completed items are dropped. Colors are
 * read through the app-wide context held by ContextHolder.
 */
package app.ui.state.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.ui.list.base.BaseBinder
import app.ui.state2.SelectableItem
import app.ui.util.ViewClicks
import app.cache.util.AppContextHolder as ContextHolder
import app.main.core.feature.tasks.databinding.ValueHolder
import app.main.core.feature.tasks.ColorIds
import app.main.core.feature.tasks.DrawableIds
import app.main.core.feature.tasks.LayoutIds

class DetailItemBinder : BaseBinder<SelectableItem>() {
    inner class DetailViewHolder(viewItem: View) :
        BaseBinder.ViewHolder<SelectableItem, ValueHolder>(viewItem) {

        init {
            // Nothing happens when no listener is set. The item is read from the adapter's list at
            // click time rather than taken from the last bind call.
            ViewClicks.throttleClick(viewItem) { view ->
                listener?.let {
                    // The cast throws ClassCastException if the entry at this position is not a
                    // SelectableItem.
                    val selectableItem = this@DetailItemBinder.adapter.items[position] as SelectableItem
                    // Completed items are not clickable
                    if (!selectableItem.item.isComplete) it.onItemClick(view, this.position, selectableItem)
                }
            }
        }

        override fun bind(item: SelectableItem) {
            binding.amountText.text = item.item.amount.toString()
            // Completion is checked before selection, so an item that is both complete and
            // selected still gets the completed colors and background.
            if (item.item.isComplete) {
                binding.amountText.setTextColor(ContextHolder.context.resources.getColor(ColorIds.colorCompleted))
                binding.descText.setTextColor(ContextHolder.context.resources.getColor(ColorIds.colorCompleted))
                binding.statusLayout.setBackgroundResource(DrawableIds.drawableCompleted)
            } else {
                if (item.selected) {
                    binding.amountText.setTextColor(ContextHolder.context.resources.getColor(ColorIds.colorSelected))
                    binding.descText.setTextColor(ContextHolder.context.resources.getColor(ColorIds.colorSelected))
                    binding.statusLayout.setBackgroundResource(DrawableIds.drawableSelected)
                } else {
                    binding.amountText.setTextColor(ContextHolder.context.resources.getColor(ColorIds.colorDefault))
                    binding.descText.setTextColor(ContextHolder.context.resources.getColor(ColorIds.colorDefault))
                    binding.statusLayout.setBackgroundResource(DrawableIds.drawableDefault)
                }
            }
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DetailItemBinder.DetailViewHolder {
        val viewItem: View = inflater.inflate(LayoutIds.detailItemLayout, parent, false)
        return DetailViewHolder(viewItem)
    }
}
