package app.ad.params

import app.data.local.RedPackSession
import com.google.gson.annotations.SerializedName as oO00OO00

class UserParams : DeviceParams() {
    @field:oO00OO00(value = "userid") private var userId: String? =
        RedPackSession.user?.userid ?: ""

    @field:oO00OO00(
        value = "apiToken"
    ) private var apiToken: String? = RedPackSession.user?.apiToken ?: ""
}
