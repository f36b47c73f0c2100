package app.cache.util

import app.cache.log.LogWrapper
import app.util.crypto.string.codec.StringDecoder

/**
 * Wrapper class for logging with customizable tag.
 */
object PrefFileName : LogWrapper() {
    private var fileName: String = StringDecoder.decode(byteArrayOf(), 127)

    val instance: PrefFileName get() = this
    
    /**
     * Returns the current tag used for logging.
     */
    override val TAG: String
        get() = fileName
}
