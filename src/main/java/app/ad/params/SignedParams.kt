/*
 * Base for request parameters that captures appid, timestamp and pid at construction and signs
 * them through ParamSigner.
 */
package app.ad.params

import app.cache.debug.AppSession
import app.livedata.sync.ParamSigner
import com.google.gson.annotations.SerializedName

open class SignedParams {
    @field:SerializedName(
        value = "appid"
    ) private var appId: String? = AppSession.DeviceUtils.getAppId()

    /**
     * Taken in milliseconds when the object is created, so a later sign call still uses the
     * creation time.
     */
    @field:SerializedName(
        value = "timestamp"
    ) private var timestamp: String? = System.currentTimeMillis().toString()

    @field:SerializedName(
        value = "pid"
    ) private var pid: String? = AppSession.DeviceUtils.getPid()

    fun sign(): String {
        val paramSigner: ParamSigner = ParamSigner
        return paramSigner.signParams(paramSigner.parseParams(this))
    }
}
