/*
 * Builds a reward request body that Gson writes under its SerializedName keys. The caller supplies
 * type, user type and amount. User id and token are read from RedPackSession, and device fields
 * from AppSession.DeviceUtils, once when the object is constructed.
 */
package app.ad.params

import app.cache.debug.AppSession
import app.data.local.RedPackSession
import com.google.gson.annotations.SerializedName

class RewardRequest(
    @field:SerializedName(value = "type") val type: String, @field:SerializedName(
        value = "userType"
    ) private var userType: String,
    @field:SerializedName(
        value = "amount"
    ) private var amount: String
) : DeviceParams() {
    /**
     * Becomes an empty string when RedPackSession has no user, and a later login does not update
     * an object that already exists.
     */
    @field:SerializedName(
        value = "userid"
    ) private var userId: String? = RedPackSession.user?.userid ?: ""

    @field:SerializedName(
        value = "apiToken"
    ) private var apiToken: String? = RedPackSession.user?.apiToken ?: ""

    @field:SerializedName(
        value = "pid"
    ) private var pid: String? = AppSession.DeviceUtils.getPid()

    @field:SerializedName(
        value = "channel"
    ) private var channel: String? = AppSession.DeviceUtils.getChannel()

    @field:SerializedName(
        value = "packageName"
    ) private var packageName: String? = AppSession.DeviceUtils.getPackageName()

    @field:SerializedName(
        value = "imei"
    ) private var imei: String? = AppSession.DeviceUtils.getImei()
}
