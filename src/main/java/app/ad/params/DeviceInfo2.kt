package app.ad.params

import app.cache.debug.AppSession
import com.google.gson.annotations.SerializedName as ConfigField
import app.livedata.sync.ParamSigner
import app.util.crypto.StringDecryptor

class DeviceInfo2 : DeviceParams() {

    @field:ConfigField("packageName")
    private var packageName: String
    @field:ConfigField("androidid")
    private var androidId: String
    @field:ConfigField("platform")
    private var platform: String
    @field:ConfigField("lsn")
    private var launchSerial: String
    @field:ConfigField("pid")
    private var processId: String
    @field:ConfigField("channel")
    private var channel: String
    @field:ConfigField("version")
    private var version: String
    @field:ConfigField("imei")
    private var imei: String
    @field:ConfigField("model")
    private var model: String
    @field:ConfigField("brand")
    private var brand: String
    @field:ConfigField("id")
    private var deviceId: String

    init {
        val deviceUtils = AppSession.DeviceUtils
        packageName = deviceUtils.getPackageName()
        val paramSigner = ParamSigner
        androidId = paramSigner.getAndroidId()
        platform = StringDecryptor.decrypt2(byteArrayOf(), 104)
        launchSerial = deviceUtils.getLaunchSerial()
        processId = deviceUtils.getProcessId()
        channel = deviceUtils.getChannel()
        version = deviceUtils.getVersion()
        imei = deviceUtils.getImei()
        model = paramSigner.getDeviceModel()
        brand = paramSigner.getDeviceBrand()
        deviceId = paramSigner.getAndroidId()
    }
}
