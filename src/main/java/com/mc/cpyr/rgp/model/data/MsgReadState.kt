package com.mc.cpyr.rgp.model.data

/** Read state of a chat message ([state] is what app/ad/params/MessageRecord.isRead stores). */
enum class MsgReadState(val state: Int) {
    DEFAULT(0),
    CLICK(1)
}
