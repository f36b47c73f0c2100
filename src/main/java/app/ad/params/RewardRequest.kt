package app.ad.params

import app.cache.debug.AppSession
import app.data.local.RedPackSession
import com.google.gson.annotations.SerializedName as oO00OO00

class RewardRequest(
    @field:oO00OO00(value = "type") val type: String, @field:oO00OO00(
        value = "userType"
    ) private var userType: String,
    @field:oO00OO00(
        value = "amount"
    ) private var amount: String
) : DeviceParams() {
    @field:oO00OO00(
        value = "userid"
    ) private var userId: String? = RedPackSession.user?.userid ?: ""

    @field:oO00OO00(
        value = "apiToken"
    ) private var apiToken: String? = RedPackSession.user?.apiToken ?: ""

    @field:oO00OO00(
        value = "pid"
    ) private var pid: String? = AppSession.DeviceUtils.getPid()

    @field:oO00OO00(
        value = "channel"
    ) private var channel: String? = AppSession.DeviceUtils.getChannel()

    @field:oO00OO00(
        value = "packageName"
    ) private var packageName: String? = AppSession.DeviceUtils.getPackageName()

    @field:oO00OO00(
        value = "imei"
    ) private var imei: String? = AppSession.DeviceUtils.getImei()
}
