/*
 * Singleton logger object whose tag comes from StringDecryptor.decrypt2; instance returns the
 * object itself.
 */
package app.fragment.navigation

import app.cache.log.LogWrapper
import app.util.crypto.StringDecryptor

object FragmentKey : LogWrapper() {
    override val TAG: String = StringDecryptor.decrypt2(ByteArray(0), 95)

    val instance: FragmentKey
        get() = this
}
