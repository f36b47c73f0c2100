/*
 * Holds one chat-style message record that Gson reads and writes through the annotated backing
 * fields. Equality, hashing and toString are written out by hand over the same eleven constructor
 * properties. sessionName stays out of all three and out of serialization. So two records that
 * differ only in session name are equal.
 */
package app.ad.params

import com.google.gson.annotations.SerializedName
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.mc.cpyr.rgp.model.data.MsgReadState

/**
 * Because every parameter has a default, a call that passes nothing gets mid 0, empty strings, a
 * read state of MsgReadState.DEFAULT and the current time as msgTime.
 */
class MessageRecord(
    @field:SerializedName("mid")
    val mid: Int = 0,
    @field:SerializedName("head")
    val head: String = "",
    @field:SerializedName("message")
    val message: String = "",
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("type")
    val type: String = "",
    @field:SerializedName("sessionId")
    var sessionId: String = "",
    @field:SerializedName("isRead")
    var isRead: Int = MsgReadState.DEFAULT.state,
    @field:SerializedName("msgTime")
    val msgTime: Long = System.currentTimeMillis(),
    @field:SerializedName("notifyState")
    var notifyState: Int = 0,
    @field:SerializedName("minMsgTime")
    var minMsgTime: Int = 2,
    @field:SerializedName("maxMsgTime")
    var maxMsgTime: Int = 3
) {
    /** The name of the session the message came in (set when it is fetched; not stored). */
    @Transient
    var sessionName: String? = null

    /**
     * This compares all eleven constructor properties and leaves out sessionName, which keeps it
     * in step with hashCode so equal records share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageRecord) return false
        return mid == other.mid &&
               head == other.head &&
               message == other.message &&
               name == other.name &&
               type == other.type &&
               sessionId == other.sessionId &&
               isRead == other.isRead &&
               msgTime == other.msgTime &&
               notifyState == other.notifyState &&
               minMsgTime == other.minMsgTime &&
               maxMsgTime == other.maxMsgTime
    }

    /**
     * This folds each property into the result with a multiplier of 31, starting from mid. Int
     * fields are added as they are, and msgTime goes through Long.hashCode. For example, mid 1
     * followed by an empty head (hash 0) gives 31 after the first step. Overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = mid
        result = 31 * result + head.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + isRead
        result = 31 * result + msgTime.hashCode()
        result = 31 * result + notifyState
        result = 31 * result + minMsgTime
        result = 31 * result + maxMsgTime
        return result
    }

    /**
     * This joins each property in declaration order, with a decoded label before each value and a
     * closing piece after maxMsgTime. sessionName is not included.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 170) + mid +
               StringDecoder.decode(byteArrayOf(), 25) + head +
               StringDecoder.decode(byteArrayOf(), 253) + message +
               StringDecryptor.decrypt2(byteArrayOf(), 45) + name +
               StringDecoder.decode(byteArrayOf(), 200) + type +
               StringDecoder.decode(byteArrayOf(), 107) + sessionId +
               StringDecryptor.decrypt2(byteArrayOf(), 116) + isRead +
               StringDecoder.decode(byteArrayOf(), 239) + msgTime +
               StringDecoder.decode(byteArrayOf(), 243) + notifyState +
               StringDecoder.decode(byteArrayOf(), 90) + minMsgTime +
               StringDecryptor.decrypt2(byteArrayOf(), 200) + maxMsgTime +
               StringDecoder.decode(byteArrayOf(), 204)
    }
}
