package app.cache.util

import app.cache.debug.DeviceUtils
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.File

/**
 * Manages cache directory paths and operations.
 */
object CacheDirectory {

    init {
        // Decodes a string once on load; the result is not used.
        StringDecryptor.decrypt2(byteArrayOf(), 208)
    }

    /**
     * Builds the cache directory path under the device's base directory.
     * Creates the directory if it doesn't exist.
     * 
     * @return The directory path followed by a fixed suffix
     */
    fun getDirectory(): String {
        val cacheDir = FileUtils.joinWithBaseDir(DeviceUtils.getDeviceSn()) + 
            StringDecryptor.decrypt2(byteArrayOf(), 148)
        val directory = File(cacheDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return cacheDir + StringDecoder.decode(byteArrayOf(), 139)
    }
}
