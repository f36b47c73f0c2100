package com.redpacket.main.chat.event

/** Posted on EventBus when a packet message is tapped while clicks are redirected (FeatureFlags.redirectClicks). */
class MessageClickEvent(val msgId: Int)
