/*
 * Turns share listener callbacks into analytics reports through EventDispatcher, and opens an ad
 * through AdOpener when a share starts. A shown share goes through reportShare, which builds a
 * five-entry parameter map. A click or a cancel reports a single decoded event name. A visibility
 * change sends one parameter whose value follows the flag. A click also clears the ad-showing
 * state when the context is an AdHost, and the remaining lifecycle callbacks do nothing.
 */
package app.ad.launch

import android.content.Context
import app.social.model.ShareData
import app.social.model.ShareListener
import ad.state.model.AdSlotInfo
import app.cache.debug.EventDispatcher
import app.text.decode.ad.event.names.StringDecoder
import app.ui.host.AdHost
import app.util.crypto.string.cipher.StringCipher
import app.util.crypto.StringDecryptor
import app.ad.launch.AdOpener

/**
 * 通知分派器
 *
 */
class NotifyDispatcher : ShareListener {
    override fun onCreate() {
    }

    override fun onResume() {
    }

    override fun onDismiss() {
    }

    override fun onShareStart(context: Context, shareData: ShareData) {
        AdOpener.openAd(context)
    }

    override fun onShareClick(context: Context, adSlotInfo: AdSlotInfo) {
        EventDispatcher.report(StringDecoder.decryptString282())

        // The showing flag is cleared only for contexts that implement AdHost; any other context
        // still gets the click report but no state change.
        if (context is AdHost) {
            context.setAdShowing(false)
        }
    }

    override fun onShareComplete(context: Context, adSlotInfo: AdSlotInfo) {
    }

    override fun onShareCancel(context: Context, adSlotInfo: AdSlotInfo) {
        EventDispatcher.report(StringDecoder.decryptString92())
    }

    override fun onVisibilityChanged(visibility: Boolean) {
        val eventName = StringCipher.decrypt2(byteArrayOf(), 38)
        // The single parameter's value depends on the flag: one decoded string for true and a
        // different one for false.
        val params = mapOf(
            StringCipher.decrypt2(byteArrayOf(), 36) to if (visibility) StringCipher.decrypt2(byteArrayOf(), 112) else StringCipher.decrypt2(byteArrayOf(), 151)
        )
        
        EventDispatcher.dispatchEvent(eventName, params)
    }

    override fun onShareShow(context: Context, shareData: ShareData) {
        reportShare(shareData)
    }

    override fun onDestroy() {
    }
    
    fun reportShare(shareData: ShareData) {
        // The content category comes from the type and the tag count. Type 1 with three or more
        // tags gives one value, type 1 with fewer tags gives another (null tags count as an empty
        // list), and any other type gives a third.
        val value = if (shareData.type == 1) {
            if ((shareData.tags ?: emptyList()).size >= 3) StringDecryptor.decrypt2(byteArrayOf(), 176) else StringDecryptor.decrypt2(byteArrayOf(), 245)
        } else {
            StringDecryptor.decrypt2(byteArrayOf(), 11)
        }
        
        val eventName = StringDecryptor.decrypt2(byteArrayOf(), 177)
        // A share without a key gets a fixed decoded placeholder instead of its key id, and null
        // content becomes an empty string, so no parameter value is null.
        val params = arrayOf(
            StringDecryptor.decrypt2(byteArrayOf(), 15) to shareData.url.toString(),
            StringCipher.decrypt2(byteArrayOf(), 214) to value,
            StringDecryptor.decrypt2(byteArrayOf(), 218) to (shareData.key?.keyId ?: StringDecryptor.decrypt2(byteArrayOf(), 171)),
            StringCipher.decrypt2(byteArrayOf(), 165) to shareData.content.orEmpty(),
            StringDecryptor.decrypt2(byteArrayOf(), 203) to StringCipher.decrypt2(byteArrayOf(), 217)
        )
        EventDispatcher.dispatchEvent(eventName, params.toMap())
    }
}
