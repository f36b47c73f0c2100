package com.redpacket.main.chat.event

/** Asks the chat list to refresh the packet message [msgId] (HomeFragment's EventBus subscriber). */
class RefreshRedPacketEvent(private val msgId: Int) {
    fun getMsgId(): Int = msgId
}
