package app.ad.params

import com.google.gson.annotations.SerializedName as oO00OO00

/** The signed parameters of send_msg: the device/user ones of [SignedParams] and the asked session. */
class QueueRequest(
    @field:oO00OO00(value = "action") private var action: String?,
    @field:oO00OO00(value = "sessionId") private var sessionId: String?
) : SignedParams() {
    fun getSign(): String = sign()
}
