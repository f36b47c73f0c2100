/*
 * Holds one row of the chat conversation list as a multi-type adapter entity, mixing plain fields
 * filled from a message record with observable fields that data binding can watch. The read state
 * drives the selection flag through a callback set up at construction. Style resources start from
 * ConversationStyle defaults, and the view type is fixed to a single layout entry.
 */
package app.chat.conversation

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.chat.ChatDimens
import app.chat.ConversationStyle
import app.ui.chat.common.RouteEntry
import app.util.crypto.StringDecoder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType

/**
 * As a data class, equals, hashCode and copy only use these constructor parameters, so subtitle,
 * count, selected and the style fields are ignored when comparing or copying.
 */
data class ConversationItem(
    var chatId: String = "",
    var title: String = StringDecoder.decode(byteArrayOf(), 142),
    var summary: String = "",
    var lastMessage: String = "",
    var readState: ObservableInt = ObservableInt(0),
    var timeText: ObservableField<String> = ObservableField(StringDecoder.decode(byteArrayOf(), 177)),
    var unreadCount: Int = 0,
    var type: String = MsgType.DEFAULT.type,
    var position: Int = ConversationStyle.DEFAULT_POSITION
) : MultiItemEntity {

    init {
        ObservableField("")
    }

    val subtitle = ObservableField("")
    /** The award count shown with an award record (com.mc.cpyr.chat.ui.RedPackDetailFragment). */
    val count = ObservableField("")
    var backgroundRes: Int = ConversationStyle.BACKGROUND
    var textColorRes: Int = ConversationStyle.TEXT_COLOR
    var iconRes: Int = ConversationStyle.ICON
    var paddingRes: Int = ConversationStyle.PADDING
    var selected: ObservableBoolean = ObservableBoolean(false)

    val viewType: Int = RouteEntry.item_conversation

    init {
        // Keep the selection flag in step with the read state
        selected.set(readState.get() == MsgReadState.CLICK.state)
        // The callback is bound to this readState instance only, so assigning a new ObservableInt
        // to readState leaves selected following the old one.
        readState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                selected.set(readState.get() == MsgReadState.CLICK.state)
            }
        })
    }


    /** The message's id (its mid, which toRealItem keeps in [unreadCount]). */
    fun getMsgId(): Int = unreadCount

    fun getDisplayTitle(): String = title + StringDecoder.decode(byteArrayOf(), 63)

    /**
     * Reads the dimension on each call and truncates toward zero, so 12.7 pixels becomes 12.
     */
    fun getPaddingPx(context: Context): Int {
        return context.resources.getDimension(ChatDimens.ITEM_PADDING).toInt()
    }

    /**
     * Every instance returns the same viewType, so the adapter uses one layout for all
     * conversation items.
     */
    override val itemType: Int
        get() = viewType
}
