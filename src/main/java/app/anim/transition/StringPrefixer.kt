/*
 * Prepends a decoded prefix to the input only when DeviceUtils.isRelease() returns false;
 * otherwise the input comes back unchanged.
 */
package app.anim.transition

import app.cache.debug.DeviceUtils
import app.util.crypto.StringDecoder

/**
 * String utility for adding prefixes
 */
object StringPrefixer {
    
    fun withPrefix(input: String): String {
        return if (DeviceUtils.isRelease()) {
            input
        } else {
            StringDecoder.decode(byteArrayOf(), 47) + input
        }
    }
}
