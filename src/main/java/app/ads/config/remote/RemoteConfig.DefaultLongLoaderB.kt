/*
 * Supplies the Long for RemoteConfig.lazyPingInterval: a candidate string is parsed only when it
 * is non-empty and differs from a decoded value; otherwise the result is null.
 */
package app.ads.config.remote

import java.util.concurrent.Callable

import app.util.crypto.StringDecoder

class DefaultLongLoaderB<V> : Callable<Long> {
    override fun call(): Long? =
        "".takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(59), 11) }?.toLongOrNull()
}
