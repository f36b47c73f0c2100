/*
 * Extension functions copy message records into a compact or full list item, and session info into
 * a conversation bean.
 */
package app.chat.conversation

import androidx.databinding.ObservableInt
import app.ad.params.MessageRecord
import app.ad.params.SessionInfo
import com.mc.cpyr.chat.bean.ConversationBean

// 类型转换函数，便于数据转换
fun MessageRecord.toCompactItem(): ContentItem {
    return ContentItem(this.head, this.name, this.message, ObservableInt(this.isRead), this.mid)
}

/**
 * Each call wraps isRead in a new ObservableInt and stores mid in unreadCount, which getMsgId
 * reads back.
 */
fun MessageRecord.toRealItem(): ConversationItem {
    return ConversationItem(
        chatId = this.head,
        title = this.name,
        summary = this.message,
        readState = ObservableInt(this.isRead),
        unreadCount = this.mid,
        type = this.type
    )
}

/**
 * sessionId is passed to the bean as its string form.
 */
fun SessionInfo.toSessionBean(): ConversationBean {
    return ConversationBean(
        this.partnerId,
        this.sessionId.toString(),
        this.sessionName,
        this.sessionIcon
    )
}
