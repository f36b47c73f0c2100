/*
 * Holds one chat conversation row. The unread count and last message are observable fields that
 * data-binding views can watch, and two observable red-dot flags sit beside them. The bean is
 * Serializable, and lastMessage is marked @Transient so serialization skips it. equals and
 * hashCode are written by hand over the constructor fields. toString joins those fields with text
 * pieces produced at call time by StringDecryptor and StringDecoder.
 */
package com.mc.cpyr.chat.bean

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.core.common.FilterParcel
import app.util.text.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.Serializable

data class ConversationBean(
    var pid: String = "",
    var sessionId: String? = "",//会话的id
    var sessionName: String? = "",//会话名称
    var head: String? = "",//头像
    var unReadCount: ObservableField<String> = ObservableField(""),//未读的数量
    @Transient
    var lastMessage: ObservableField<SpannableString> = ObservableField(SpannableString.valueOf("")),//消息体
    var defErrorID: Int = FilterParcel.DEFAULT_ERROR_ID
) :
    Serializable {
    /**
     * These flags are declared in the body, so copy and the hand-written equals, hashCode and
     * toString all ignore them. Two beans that differ only here compare equal.
     */
    var showCommonRedStatus: ObservableBoolean = ObservableBoolean(false)
    var showSystemRedStatus: ObservableBoolean = ObservableBoolean(false)

    /**
     * Compares sessionId with the string decrypt2 builds, which is rebuilt on every call.
     */
    fun isSystemMsg(): Boolean =
        sessionId == StringDecryptor.decrypt2(byteArrayOf(), 8)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationBean) return false
        return pid == other.pid &&
                sessionId == other.sessionId &&
                sessionName == other.sessionName &&
                head == other.head &&
                unReadCount == other.unReadCount &&
                lastMessage == other.lastMessage &&
                defErrorID == other.defErrorID
    }

    /**
     * Combines the fields by multiplying by 31 in the same order equals checks them, so equal
     * beans hash alike. A null sessionId, sessionName or head adds 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = pid.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + sessionName.hashCode()
        result = result * 31 + head.hashCode()
        result = result * 31 + unReadCount.hashCode()
        result = result * 31 + lastMessage.hashCode()
        result = result * 31 + defErrorID
        return result
    }

    override fun toString(): String =
        StringDecryptor.decrypt2(byteArrayOf(), 85) + pid + StringDecryptor.decrypt2(byteArrayOf(), 48) + sessionId + StringDecoder.decode(
            byteArrayOf(),
            27
        ) + sessionName + StringDecryptor.decrypt2(
            byteArrayOf(),
            8
        ) + head + StringDecoder.decode(
            byteArrayOf(),
            121
        ) + unReadCount + StringDecoder.decode(
            byteArrayOf(),
            140
        ) + lastMessage + StringDecryptor.decrypt2(
            byteArrayOf(),
            40
        ) + defErrorID + StringDecryptor.decrypt2(
            byteArrayOf(),
            59
        )
}
