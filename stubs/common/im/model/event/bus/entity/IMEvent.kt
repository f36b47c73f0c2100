/* Stand-in for the IM SDK's message event (the IM service can't be had): one chat message as the IM client delivers it. */
package common.im.model.event.bus.entity

class IMEvent(
    val mid: Int,
    val sessionId: String,
    val name: String,
    val head: String,
    val message: String,
    val type: String,
    val msgTime: Long
)
