/*
 * Singleton LogWrapper whose TAG reads a reassignable tag that StringDecryptor produces at load.
 */
package ad.loader.bridge

import app.cache.log.LogWrapper
import app.util.crypto.StringDecryptor

internal object FallbackCacheKey : LogWrapper() {
    @JvmField
    var logTag: String = StringDecryptor.decrypt2(byteArrayOf(), 0xd6)

    override val TAG: String
        get() = logTag
}
