/*
 * Adds the logged-in user's id and API token to the DeviceParams fields; both become empty strings
 * when RedPackSession has no user.
 */
package app.ad.params

import app.data.local.RedPackSession
import com.google.gson.annotations.SerializedName

class UserParams : DeviceParams() {
    @field:SerializedName(value = "userid") private var userId: String? =
        RedPackSession.user?.userid ?: ""

    @field:SerializedName(
        value = "apiToken"
    ) private var apiToken: String? = RedPackSession.user?.apiToken ?: ""
}
