package app.cache.debug

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
object DeviceUtils {

    private val excludedModels = emptySet<String>()

    fun isExcludedDevice(): Boolean = Build.MODEL.lowercase() in excludedModels
}
