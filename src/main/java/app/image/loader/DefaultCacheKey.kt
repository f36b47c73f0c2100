/*
 * LogWrapper singleton that ImageLoader logs through when no image callback is held.
 */
package app.image.loader

import app.cache.log.LogWrapper
import app.util.crypto.StringDecryptor

internal object DefaultCacheKey : LogWrapper() {
    @JvmField
    var logTag: String = StringDecryptor.decrypt2(byteArrayOf(), 0xed)

    override val TAG: String
        get() = logTag
}
