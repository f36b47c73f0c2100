package app.cache.debug

import android.os.Build
import com.vimedia.core.kinetic.common.param.Utils

/**
 * Facts about the device the app runs on.
 */
object DeviceUtils {
    /** Whether this is a release build: the app's debug flag is off. */
    fun isRelease(): Boolean = !CacheFlagManager.instance.isEnabled


    private val excludedModels = emptySet<String>()

    fun isExcludedDevice(): Boolean = Build.MODEL.lowercase() in excludedModels

    /** Whether a runtime permission grant kept from before counts here: any device not excluded. */
    fun isSupportedDevice(): Boolean = !isExcludedDevice()

    fun getDeviceBrand(): String = Build.BRAND

    /** Whether content tabs are withheld on this device: the excluded devices. */
    fun isRestricted(): Boolean = isExcludedDevice()

    /** The channel this install was bought through, as the ad SDK reports it ("" when none). */
    fun getToken(): String = Utils.getBuyChannel2() ?: ""

    /** The device's serial as the app's signatures use it: the SDK's device id. */
    fun getDeviceSn(): String = AppSession.getAppContext().deviceId

    fun getAppId(): String = AppSession.appId()

    /** Whether the app's debug flag is on (ad.display.AdManager's debug shortcut). */
    fun isDebugMode(): Boolean = CacheFlagManager.instance.isEnabled
}
