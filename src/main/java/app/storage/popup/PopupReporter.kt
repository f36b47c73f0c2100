/*
 * Holds the current popup type in one mutable field and turns it into analytics events. setPopType
 * has to come first: until then, or after EMPTY is set, every report method returns without
 * sending anything. For ANSWER, each method calls EventDispatcher.dispatchEvent with a name made
 * of a decoded prefix, popType.value and a decoded suffix, plus a one-entry map of decoded
 * strings. For any other type it calls EventDispatcher.report with a name built the same way and
 * no map. The seven methods differ only in which decoded pieces they use.
 */
package app.storage.popup

import app.cache.debug.EventDispatcher
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.mc.cpyr.running.common.gen.pop.PopType

object PopupReporter {

    /**
     * Starts as EMPTY, so reports made before any setPopType are dropped. Later values persist
     * across report calls until replaced.
     */
    private var popType = PopType.EMPTY

    fun setPopType(popType: PopType) {
        // Every report method reads this one shared field, so a later setPopType changes what all
        // subsequent reports send.
        this.popType = popType
    }

    fun reportPopupA() {
        // The EMPTY guard comes first, so no event is built for an unset type.
        if (popType == PopType.EMPTY) {
            return
        }
        if (popType == PopType.ANSWER) {
            // Builds the name as prefix, then popType.value, then suffix, and the map carries
            // exactly one key/value pair. The early return keeps the plain report below from also
            // firing.
            EventDispatcher.dispatchEvent(StringDecoder.decrypt2(byteArrayOf(),199) + popType.value + StringDecryptor.decrypt2(byteArrayOf(),127), mapOf(StringDecoder.decrypt2(byteArrayOf(),253) to StringDecryptor.decrypt2(byteArrayOf(),147)))
            return
        }
        // Reached by every type other than EMPTY and ANSWER, and it sends only the built name.
        EventDispatcher.report(StringDecryptor.decrypt2(byteArrayOf(),178) + popType.value + StringDecoder.decrypt2(byteArrayOf(),111))
    }

    fun reportPopupB() {
        if (popType == PopType.EMPTY) {
            return
        }
        if (popType == PopType.ANSWER) {
            // Same shape as reportPopupA, with its own decoded prefix, suffix and map entry.
            EventDispatcher.dispatchEvent(StringDecoder.decrypt2(byteArrayOf(),245) + popType.value + StringDecoder.decrypt2(byteArrayOf(),124), mapOf(StringDecryptor.decrypt2(byteArrayOf(),179) to StringDecoder.decrypt2(byteArrayOf(),166)))
            return
        }
        EventDispatcher.report(StringDecoder.decrypt2(byteArrayOf(),154) + popType.value + StringDecryptor.decrypt2(byteArrayOf(),94))
    }

    fun reportPopupC() {
        if (popType == PopType.EMPTY) {
            return
        }
        if (popType == PopType.ANSWER) {
            EventDispatcher.dispatchEvent(StringDecryptor.decrypt2(byteArrayOf(),122) + popType.value + StringDecoder.decrypt2(byteArrayOf(),42), mapOf(StringDecryptor.decrypt2(byteArrayOf(),170) to StringDecoder.decrypt2(byteArrayOf(),156)))
            return
        }
        EventDispatcher.report(StringDecryptor.decrypt2(byteArrayOf(),39) + popType.value + StringDecoder.decrypt2(byteArrayOf(),76))
    }

    fun reportPopupD() {
        if (popType == PopType.EMPTY) {
            return
        }
        if (popType == PopType.ANSWER) {
            // Same ANSWER handling, with its own decoded pieces.
            EventDispatcher.dispatchEvent(StringDecoder.decrypt2(byteArrayOf(),234) + popType.value + StringDecryptor.decrypt2(byteArrayOf(),81), mapOf(StringDecryptor.decrypt2(byteArrayOf(),170) to StringDecoder.decrypt2(byteArrayOf(),209)))
            return
        }
        EventDispatcher.report(StringDecoder.decrypt2(byteArrayOf(),124) + popType.value + StringDecoder.decrypt2(byteArrayOf(),133))
    }

    fun reportPopupE() {
        if (popType == PopType.EMPTY) {
            return
        }
        if (popType == PopType.ANSWER) {
            EventDispatcher.dispatchEvent(StringDecoder.decrypt2(byteArrayOf(),130) + popType.value + StringDecryptor.decrypt2(byteArrayOf(),238), mapOf(StringDecryptor.decrypt2(byteArrayOf(),104) to StringDecoder.decrypt2(byteArrayOf(),134)))
            return
        }
        EventDispatcher.report(StringDecoder.decrypt2(byteArrayOf(),204) + popType.value + StringDecryptor.decrypt2(byteArrayOf(),215))
    }

    fun reportPopupF() {
        if (popType == PopType.EMPTY) {
            return
        }
        if (popType == PopType.ANSWER) {
            EventDispatcher.dispatchEvent(StringDecoder.decrypt2(byteArrayOf(),209) + popType.value + StringDecryptor.decrypt2(byteArrayOf(),43), mapOf(StringDecoder.decrypt2(byteArrayOf(),20) to StringDecoder.decrypt2(byteArrayOf(),180)))
            return
        }
        // The non-ANSWER path passes no parameters, matching the other methods.
        EventDispatcher.report(StringDecoder.decrypt2(byteArrayOf(),218) + popType.value + StringDecoder.decrypt2(byteArrayOf(),56))
    }

    fun reportPopupG() {
        if (popType == PopType.EMPTY) {
            return
        }
        if (popType == PopType.ANSWER) {
            EventDispatcher.dispatchEvent(StringDecryptor.decrypt2(byteArrayOf(),21) + popType.value + StringDecoder.decrypt2(byteArrayOf(),79), mapOf(StringDecryptor.decrypt2(byteArrayOf(),201) to StringDecoder.decrypt2(byteArrayOf(),241)))
            return
        }
        // The last variant follows the same pattern, so a new type other than EMPTY or ANSWER
        // lands here without changes.
        EventDispatcher.report(StringDecoder.decrypt2(byteArrayOf(),149) + popType.value + StringDecoder.decrypt2(byteArrayOf(),62))
    }

}
