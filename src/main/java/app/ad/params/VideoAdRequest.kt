package app.ad.params

import app.cache.debug.AppSession
import app.data.local.RedPackSession
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName as oO00OO00

class VideoAdRequest(
    @field:oO00OO00(value = "ecpm") private var ecpm: String, @field:oO00OO00(
        value = "scene"
    ) private var scene: String
) : DeviceParams() {
    @field:oO00OO00(
        value = "pid"
    )
    private var pid: String? = AppSession.DeviceUtils.getPid()

    @field:oO00OO00(
        value = "userid"
    ) private var userId: String? = RedPackSession.user?.userid ?: ""

    @field:oO00OO00(
        value = "apiToken"
    ) private var apiToken: String? = RedPackSession.user?.apiToken ?: ""

    @field:oO00OO00(value = "isvideo")
    private var isVideo: String? = StringDecryptor.decrypt(byteArrayOf(), 188)
}
