package app.ad.params

import app.cache.debug.DeviceUtils
import app.livedata.sync.ParamSigner
import app.util.crypto.StringDecoder
import com.google.gson.annotations.SerializedName as oO00OO00

abstract class DeviceParams {
    @oO00OO00("eleNumber")
    private var eleNumber: String = StringDecoder.decode(byteArrayOf(), 121)

    @oO00OO00("eleStatus")
    private var eleStatus: String = StringDecoder.decode(byteArrayOf(), 64)

    @oO00OO00("appid")
    private var appId: String = DeviceUtils.getAppId()

    @oO00OO00("timestamp")
    private var timestamp: String = System.currentTimeMillis().toString()

    @oO00OO00("wifissid")
    private var wifiSsid: String = StringDecoder.decode(byteArrayOf(), 163)

    @oO00OO00("musicVolume")
    private var musicVolume: String = ParamSigner.getMusicVolume().toString()

    /**
     * 生成带签名字符串
     */
    fun toSignedString(): String {
        return ParamSigner.signParams(ParamSigner.parseParams(this))
    }

}
