package app.ad.params

import app.cache.debug.AppSession
import app.livedata.sync.ParamSigner
import com.google.gson.annotations.SerializedName as oO00OO00

open class SignedParams {
    @field:oO00OO00(
        value = "appid"
    ) private var appId: String? = AppSession.DeviceUtils.getAppId()

    @field:oO00OO00(
        value = "timestamp"
    ) private var timestamp: String? = System.currentTimeMillis().toString()

    @field:oO00OO00(
        value = "pid"
    ) private var pid: String? = AppSession.DeviceUtils.getPid()

    fun sign(): String {
        val paramSigner: ParamSigner = ParamSigner
        return paramSigner.signParams(paramSigner.parseParams(this))
    }
}
