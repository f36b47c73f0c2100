/*
 * Binds a ConversationItem to a data-binding layout held by the view holder.
 */
package app.ui.adapter

import android.view.View
import app.binding.holder.BindingViewHolder
import app.chat.conversation.ConversationItem
import app.ui.chat.common.history.HistoryItem

class ItemViewHolder(view: View) : BindingViewHolder<ConversationItem, HistoryItem>(view) {

    override fun bindItem(item: ConversationItem) {
        binding.setItem(item)
        // Applies the pending binding now, so the row shows this item's data before it is drawn.
        binding.executePendingBindings()
    }

}
