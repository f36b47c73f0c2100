/*
 * Carries a session's display data together with a mutable queue of MessageRecord entries and the
 * min and max send times, as parsed from JSON. Equality and hashing include the queue, so their
 * results depend on its current contents.
 */
package app.ad.params

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * Defaults of 3 and 1 keep max above min when the JSON omits both keys.
 */
class SessionQueueInfo (
    @SerializedName("maxMsgTime") val maxMsgTime: Int = 3,  // 发送消息最大时间
    @SerializedName("minMsgTime") val minMsgTime: Int = 1,  // 发送消息最小时间
    @SerializedName("queue") val queue: MutableList<MessageRecord>? = null,
    @SerializedName("sessionIcon") private val sessionIcon: String? = null,// 会话图标
    @SerializedName("sessionId") val sessionId: String? = null,// 会话ID
    @SerializedName("sessionName") val sessionName: String? = null// 会话昵称
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionQueueInfo) return false

        if (maxMsgTime != other.maxMsgTime) return false
        if (minMsgTime != other.minMsgTime) return false
        // List equality compares elements pairwise in order, so the same records in a different
        // order make the objects unequal.
        if (queue != other.queue) return false
        if (sessionIcon != other.sessionIcon) return false
        if (sessionId != other.sessionId) return false
        return (sessionName == other.sessionName)
    }

    override fun hashCode(): Int {
        var result = maxMsgTime
        result = 31 * result + minMsgTime
        // Editing the queue changes this hash, so an instance already used as a HashSet element or
        // HashMap key stops being found.
        result = 31 * result + (queue?.hashCode() ?: 0)
        result = 31 * result + (sessionIcon?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sessionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decrypt(byteArrayOf(), 25)}$maxMsgTime" +
                "${StringDecoder.decrypt(byteArrayOf(), 23)}$minMsgTime" +
                "${StringDecryptor.decrypt(byteArrayOf(), 190)}$queue" +
                "${StringDecryptor.decrypt(byteArrayOf(), 29)}$sessionIcon" +
                "${StringDecoder.decrypt(byteArrayOf(), 189)}$sessionId" +
                "${StringDecryptor.decrypt(byteArrayOf(), 216)}$sessionName" +
                StringDecoder.decrypt(byteArrayOf(), 122)
    }
}
