package app.ad.params

import app.cache.debug.AppSession
import app.livedata.sync.ParamSigner
import com.google.gson.annotations.SerializedName as oO00OO00

/** The signed parameters of send_msg: the device/user ones of [SignedParams] and the asked session. */
class QueueRequest(
    @field:oO00OO00(value = "action") private var action: String?,
    @field:oO00OO00(value = "sessionId") private var sessionId: String?
) {
    @field:oO00OO00(
        value = "appid"
    ) private var appId: String? = AppSession.DeviceUtils.getAppId()

    @field:oO00OO00(
        value = "timestamp"
    ) private var timestamp: String? = System.currentTimeMillis().toString()

    @field:oO00OO00(
        value = "pid"
    ) private var pid: String? = AppSession.DeviceUtils.getPid()

    fun getSign(): String = ParamSigner.signParams(ParamSigner.parseParams(this))
}
