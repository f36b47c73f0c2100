package com.redpacket.main.chat.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ad.params.MessageRecord
import app.auth.settings.Consumer
import app.chat.conversation.ConversationItem
import app.chat.conversation.toRealItem
import app.chat.conversation.toSessionBean
import app.ui.adapter.ItemAdapter
import app.ui.base.BaseViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.redpacket.main.data.source.repository.ChatRepository
import common.im.model.event.bus.entity.IMEvent
import kotlinx.coroutines.launch

/**
 * The chat list's state (com.mc.cpyr.chat.ui.HomeFragment): the sessions, the open session's stored [messages], the
 * messages the IM delivers ([onMessage]), whether one came in below the visible end ([hasNewMessage]) and the
 * request to scroll to the end ([scrollEvent]).
 */
class HomeViewModel : BaseViewModel() {

    private val repository = ChatRepository.getInstance()

    val messages = MutableLiveData<List<MultiItemEntity>>()

    val ads = MutableLiveData<List<MultiItemEntity>>()

    val scrollEvent = MutableLiveData<Boolean>()

    val hasNewMessage = ObservableBoolean(false)

    val cacheEnabled = ObservableBoolean(false)

    private var sessionId: String? = null

    /** Hands the server's sessions to [callback] (none when the server can't be reached). */
    fun loadConversations(callback: Consumer<List<ConversationBean>>) {
        viewModelScope.launch {
            repository.loadSessions().collect { result ->
                callback.accept(result.data.orEmpty().map { it.toSessionBean() })
            }
        }
    }

    /** Loads the stored messages of [sessionId], [offset] messages in; the first page replaces [messages]. */
    fun loadSession(sessionId: String, offset: Int = 0) {
        this.sessionId = sessionId
        viewModelScope.launch {
            repository.backend.loadMessages(sessionId, offset).collect { result ->
                val items = result.data?.map { it.toRealItem() } ?: return@collect
                messages.value = if (offset == 0) items else messages.value.orEmpty() + items
            }
        }
    }

    /** The session the page shows. */
    fun setSession(sessionId: String) {
        this.sessionId = sessionId
    }

    /**
     * Adds the IM's [message] to [adapter] when it belongs to the open session; one that arrives while the list is not
     * at its end ([scrollable] false) or the page is in the background flags [hasNewMessage].
     */
    fun onMessage(adapter: ItemAdapter, message: IMEvent, scrollable: Boolean, background: Boolean) {
        if (sessionId != null && message.sessionId != sessionId) return
        val record = MessageRecord(message.mid, message.head, message.message, message.name, message.type, message.sessionId)
        adapter.addData(record.toRealItem())
        if (!scrollable || background) hasNewMessage.set(true)
    }

    /** Marks [item] read (clicked); the session's stored messages are marked read too. */
    fun markRead(item: ConversationItem, read: Boolean) {
        if (!read) return
        item.readState.set(MsgReadState.CLICK.state)
        val session = sessionId ?: return
        viewModelScope.launch { repository.backend.markRead(session).collect { } }
    }
}
