/*
 * Shows one record's icon, name, time and count, copied from a ConversationItem when a rebind
 * runs. setItem stores the item and marks the binding dirty, and the framework later calls
 * executeBindings, which clears the flag and writes the views.
 */
package app.ui.chat.common.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chat.conversation.ConversationItem
import app.core.base.common.util.image.loadImage
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/chat_item_award_record (app.ui.adapter.ItemViewHolder): a record's head, name, time and count. */
class HistoryItem(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val recordIcon: ImageView = root.findViewById(R.id.recordIcon)

    val recordName: TextView = root.findViewById(R.id.recordName)

    val recordTime: TextView = root.findViewById(R.id.recordTime)

    val recordCount: TextView = root.findViewById(R.id.recordCount)

    private var item: ConversationItem? = null

    /**
     * Set by invalidateAll and cleared by executeBindings; hasPendingBindings reports it.
     */
    private var dirty = false

    fun setItem(item: ConversationItem) {
        this.item = item
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        dirty = false
        // With no item set, the views keep what they showed before.
        val item = item ?: return
        recordIcon.loadImage(item.chatId, 0, item.position)
        recordName.text = item.title
        // Time and count are read once per rebind, and onFieldChange ignores every change, so a
        // later change to either stays off screen until setItem runs again.
        recordTime.text = item.timeText.get()
        recordCount.text = item.count.get()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
