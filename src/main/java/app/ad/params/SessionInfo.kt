/*
 * Describes one chat session as received from JSON: group and partner ids, display icon, id and
 * name, plus message timing bounds. The group id and timing bounds are private, so outside code
 * sees them only through equals, hashCode and toString. Equality and hashing cover all seven
 * fields, so two parsed copies of the same session compare equal and share a hash bucket.
 */
package app.ad.params

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

class SessionInfo(
    @SerializedName("gid")            private val groupId: Int = 0,
    @SerializedName("pid")            val partnerId: String = "",
    @SerializedName("sessionIcon")    val sessionIcon: String? = null,
    @SerializedName("sessionId")      val sessionId: String? = null,
    @SerializedName("sessionName")    val sessionName: String? = null,
    @SerializedName("minMsgTime")     private val minMsgTime: Int = 10,
    @SerializedName("maxMsgTime")     private val maxMsgTime: Int = 5
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionInfo) return false

        if (groupId != other.groupId) return false
        if (partnerId != other.partnerId) return false
        if (sessionIcon != other.sessionIcon) return false
        if (sessionId != other.sessionId) return false
        if (sessionName != other.sessionName) return false
        // Nullable icon, id and name compare with Kotlin's ==, so two nulls count as equal.
        return (minMsgTime == other.minMsgTime)&&(maxMsgTime == other.maxMsgTime)
    }

    /**
     * Null strings hash as 0, so a session with no icon and one whose icon hashes to 0 collide
     * here and are told apart only by equals.
     */
    override fun hashCode(): Int {
        var result = groupId
        result = 31 * result + partnerId.hashCode()
        result = 31 * result + (sessionIcon?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sessionName?.hashCode() ?: 0)
        result = 31 * result + minMsgTime
        result = 31 * result + maxMsgTime
        return result
    }

    override fun toString(): String {
        return "${StringDecryptor.decrypt(byteArrayOf(), 80)}$groupId" +
                "${StringDecoder.decrypt(byteArrayOf(), 212)}$partnerId" +
                "${StringDecoder.decrypt(byteArrayOf(), 237)}$sessionIcon" +
                "${StringDecoder.decrypt(byteArrayOf(), 103)}$sessionId" +
                "${StringDecoder.decrypt(byteArrayOf(), 18)}$sessionName" +
                "${StringDecoder.decrypt(byteArrayOf(), 119)}$minMsgTime" +
                "${StringDecoder.decrypt(byteArrayOf(), 194)}$maxMsgTime" +
                StringDecryptor.decrypt(byteArrayOf(), 200)
    }
}
