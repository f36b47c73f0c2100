/*
 * Collects device and app fields under their JSON names and turns them into one signed string.
 * Every value is read once, when the object is built, so later changes are not picked up.
 * toSignedString passes this object through ParamSigner.parseParams and then
 * ParamSigner.signParams.
 */
package app.ad.params

import app.cache.debug.DeviceUtils
import app.livedata.sync.ParamSigner
import app.util.crypto.StringDecoder
import com.google.gson.annotations.SerializedName

abstract class DeviceParams {
    @SerializedName("eleNumber")
    private var eleNumber: String = StringDecoder.decode(byteArrayOf(), 121)

    @SerializedName("eleStatus")
    private var eleStatus: String = StringDecoder.decode(byteArrayOf(), 64)

    @SerializedName("appid")
    private var appId: String = DeviceUtils.getAppId()

    @SerializedName("timestamp")
    private var timestamp: String = System.currentTimeMillis().toString()

    @SerializedName("wifissid")
    private var wifiSsid: String = StringDecoder.decode(byteArrayOf(), 163)

    @SerializedName("musicVolume")
    private var musicVolume: String = ParamSigner.getMusicVolume().toString()

    /**
     * 生成带签名字符串
     */
    fun toSignedString(): String {
        return ParamSigner.signParams(ParamSigner.parseParams(this))
    }

}
