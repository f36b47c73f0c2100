/*
 * Puts five string values under five fixed keys in an ArrayMap and sends them as one named event
 * through EventDispatcher.
 */
package app.startup.event

import android.content.Context
import androidx.collection.ArrayMap
import app.cache.debug.EventDispatcher
import app.cache.util.AppContextHolder
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

object EventReporter {
    private val context: Context get() = AppContextHolder.requireApplication()

    /**
     * Each argument goes to its own key, by position, so callers must pass values in that order.
     */
    fun reportEvent(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String, fifthValue: String) {
        val event = ArrayMap<String, String>()
        event[ StringDecoder.decode(byteArrayOf(), 244)] = firstValue
        event[StringDecryptor.decrypt2(byteArrayOf(), 217)] = secondValue
        event[StringDecryptor.decrypt2(byteArrayOf(), 59)] = thirdValue
        event[StringDecryptor.decrypt2(byteArrayOf(), 122)] = fourthValue
        event[StringDecryptor.decrypt2(byteArrayOf(), 199)] = fifthValue
        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 28),event)
        // The map is emptied once dispatchEvent returns, so its values exist only for the duration
        // of that call.
        event.clear()
    }
}
