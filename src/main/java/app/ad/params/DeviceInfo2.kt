/*
 * Gathers app and device identifiers into one object whose fields Gson writes out under the keys
 * given by their annotations. Every field is filled once, in the init block, when the object is
 * built. Most values come from AppSession.DeviceUtils and ParamSigner, and platform comes from
 * StringDecryptor. Nothing is read again after construction.
 */
package app.ad.params

import app.cache.debug.AppSession
import com.google.gson.annotations.SerializedName
import app.livedata.sync.ParamSigner
import app.util.crypto.StringDecryptor

class DeviceInfo2 : DeviceParams() {

    @field:SerializedName("packageName")
    private var packageName: String
    @field:SerializedName("androidid")
    private var androidId: String
    @field:SerializedName("platform")
    private var platform: String
    @field:SerializedName("lsn")
    private var launchSerial: String
    @field:SerializedName("pid")
    private var processId: String
    @field:SerializedName("channel")
    private var channel: String
    @field:SerializedName("version")
    private var version: String
    @field:SerializedName("imei")
    private var imei: String
    @field:SerializedName("model")
    private var model: String
    @field:SerializedName("brand")
    private var brand: String
    @field:SerializedName("id")
    private var deviceId: String

    /**
     * This runs after the DeviceParams constructor and must assign every property declared above,
     * because none of them has an initializer.
     */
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
        // This uses the same getAndroidId call as androidId, so the "id" and "androidid" keys
        // carry the same value unless that call can return different results.
        deviceId = paramSigner.getAndroidId()
    }
}
