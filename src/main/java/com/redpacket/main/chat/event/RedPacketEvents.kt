package com.redpacket.main.chat.event

import androidx.lifecycle.MutableLiveData

/** The packet refreshes the chat list has handled, latest last ([refreshed] gives the latest). */
object RedPacketEvents {

    val refreshed = MutableLiveData<RefreshRedPacketEvent>()

    fun handle(event: RefreshRedPacketEvent) {
        refreshed.value = event
    }
}
