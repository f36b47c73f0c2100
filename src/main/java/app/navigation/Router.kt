/*
 * Router forwards a path string to RouteBuilder and returns whatever the built route's
 * navigation() yields; its init block runs once, on first access to the object, before any
 * navigate() call completes.
 */
package app.navigation

import app.routing.RouteBuilder
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

object Router {

    init {
        // Decoded values are discarded.
        StringDecoder.decode(byteArrayOf(), 201)
        StringDecoder.decode(byteArrayOf(), 212)
        StringDecoder.decode(byteArrayOf(), 1)
        StringDecryptor.decrypt(byteArrayOf(), 79)
        StringDecryptor.decrypt(byteArrayOf(), 183)
        StringDecoder.decode(byteArrayOf(), 180)
        StringDecryptor.decrypt(byteArrayOf(), 233)
        StringDecoder.decode(byteArrayOf(), 170)
        StringDecryptor.decrypt(byteArrayOf(), 211)
        StringDecryptor.decrypt(byteArrayOf(), 241)
        StringDecoder.decode(byteArrayOf(), 213)
        StringDecryptor.decrypt(byteArrayOf(), 112)
        StringDecoder.decode(byteArrayOf(), 5)
        StringDecryptor.decrypt(byteArrayOf(), 210)
        StringDecryptor.decrypt(byteArrayOf(), 122)
        StringDecryptor.decrypt(byteArrayOf(), 252)
        StringDecryptor.decrypt(byteArrayOf(), 42)
        StringDecoder.decode(byteArrayOf(), 124)
        StringDecoder.decode(byteArrayOf(), 164)
    }

    /**
     * Each call invokes RouteBuilder.build() and forPath(path) anew; the nullable, untyped result
     * is passed straight back to the caller.
     */
    fun navigate(path: String): Any? {
        return RouteBuilder.build().forPath(path).navigation()
    }
}
