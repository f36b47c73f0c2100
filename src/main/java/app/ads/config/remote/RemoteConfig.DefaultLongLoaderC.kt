/*
 * Supplies the Long for RemoteConfig.lazyStartupTag: a candidate string is parsed only when it is
 * non-empty and differs from a decrypted value; otherwise the result is null.
 */
package app.ads.config.remote

import java.util.concurrent.Callable

import app.util.crypto.StringDecryptor

class DefaultLongLoaderC<V> : Callable<Long> {
    override fun call(): Long? =
        "".takeIf { it.isNotEmpty() && it != StringDecryptor.decrypt(byteArrayOf(), 182) }?.toLongOrNull()
}
