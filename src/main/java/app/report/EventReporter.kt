/*
 * Sends named events through EventDispatcher, decoding each event name at the moment of dispatch.
 * Four methods send a bare event. reportValue instead sends an event with a one-entry parameter
 * map holding the given value.
 */
package app.report

import android.content.Context
import app.cache.debug.EventDispatcher
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import app.cache.util.AppContextHolder
import androidx.collection.ArrayMap

object EventReporter {

    private fun getContext(): Context {
        return AppContextHolder.context
    }

    fun reportStartup() {
        EventDispatcher.dispatch(
            StringDecryptor.decrypt2(
                byteArrayOf(), 144
            )
        )
    }

    fun reportResume() {
        EventDispatcher.dispatch(
            StringDecryptor.decrypt2(
                byteArrayOf(), 187
            )
        )
    }

    fun reportExit() {
        EventDispatcher.dispatch(
            StringDecryptor.decrypt2(
                byteArrayOf(), 252
            )
        )
    }

    fun reportCrash() {
        EventDispatcher
            .dispatch(
                StringDecoder.decode(
                    byteArrayOf(), 196
                )
            )
    }

    fun reportValue(value: String) {
        // Built fresh on each call, so concurrent reportValue calls never share a map.
        val map = ArrayMap<String, String>()
        map[StringDecoder.decode(
            byteArrayOf(), 201
        )] = value
        EventDispatcher.dispatchWithParams(
            StringDecoder.decode(
                byteArrayOf(), 21
            ), map
        )
        // Cleared after dispatchWithParams returns; a dispatcher that kept this map without
        // copying it would later see it empty.
        map.clear()
    }

}
