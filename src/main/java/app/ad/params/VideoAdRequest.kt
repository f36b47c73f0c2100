/*
 * Request body for a video ad event that carries the caller's ecpm and scene strings, with pid,
 * user id and token captured from the sessions at construction.
 */
package app.ad.params

import app.cache.debug.AppSession
import app.data.local.RedPackSession
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

class VideoAdRequest(
    @field:SerializedName(value = "ecpm") private var ecpm: String, @field:SerializedName(
        value = "scene"
    ) private var scene: String
) : DeviceParams() {
    @field:SerializedName(
        value = "pid"
    )
    private var pid: String? = AppSession.DeviceUtils.getPid()

    @field:SerializedName(
        value = "userid"
    ) private var userId: String? = RedPackSession.user?.userid ?: ""

    @field:SerializedName(
        value = "apiToken"
    ) private var apiToken: String? = RedPackSession.user?.apiToken ?: ""

    /**
     * StringDecryptor computes this once for each object at construction, not when the object is
     * serialized.
     */
    @field:SerializedName(value = "isvideo")
    private var isVideo: String? = StringDecryptor.decrypt(byteArrayOf(), 188)
}
