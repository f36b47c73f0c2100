package com.mc.cpyr.rgp.model.data

/** Kind of a chat message ([type] is what app/ad/params/MessageRecord.type and the server's messages carry). */
enum class MsgType(val type: String) {
    /** A plain message, or a packet that was opened. */
    DEFAULT("text"),
    /** The new user's packet. */
    NEW_PACKET("newPacket"),
    RED_PACKET("redPacket")
}
