/*
 * Adds the device id, user id and API token to the device parameters for serialization.
 */
package app.ad.params

import app.data.local.RedPackSession
import app.cache.debug.AppSession
import com.google.gson.annotations.SerializedName

class UserSession : DeviceParams() {
    @SerializedName(
        "pid"
    )
    private var pid: String = AppSession.deviceId()

    @SerializedName(
        "userid"
    )
    private var userid: String

    @SerializedName(
        "apiToken"
    )
    private var apiToken: String

    /**
     * Both values are read once, when the object is built. With no current user, each falls back
     * to an empty string.
     */
    init {
        userid = RedPackSession.user?.userid ?: ""
        apiToken = RedPackSession.user?.apiToken ?: ""
    }
}
