package app.ad.params

import com.google.gson.annotations.SerializedName

/** The signed parameters of send_msg: the device/user ones of [SignedParams] and the asked session. */
class QueueRequest(
    @field:SerializedName(value = "action") private var action: String?,
    @field:SerializedName(value = "sessionId") private var sessionId: String?
) : SignedParams() {
    fun getSign(): String = sign()
}
