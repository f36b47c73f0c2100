/*
 * Handles the same share listener callbacks as NotifyDispatcher but with fewer side effects.
 * Starting a share opens an ad through AdOpener, and showing one reports it through reportShare. A
 * click or a cancel each reports one decoded event name. A click leaves any AdHost state
 * unchanged, and visibility changes report nothing.
 */
package app.ad.launch

import android.content.Context
import app.social.model.ShareData
import app.social.model.ShareListener
import ad.state.model.AdSlotInfo
import app.cache.debug.EventDispatcher
import app.text.decode.ad.event.names.StringDecoder
import app.util.crypto.string.cipher.StringCipher
import app.util.crypto.StringDecryptor
import app.ad.launch.AdOpener

/**
 * 回调，广告内容分享相关事件的处理
 *
 */
class NotifyDispatcherFallback : ShareListener {
    override fun onCreate() {
    }

    override fun onResume() {
    }

    override fun onDismiss() {
    }

    override fun onShareStart(context: Context, shareData: ShareData) {
        AdOpener.openAd(context)
    }

    fun reportShare(share: ShareData) {
        // The branches are checked in order, so any type other than 1 picks its value whatever the
        // tags are. For type 1, three or more tags pick one value, and fewer tags, including null
        // tags, pick another.
        val contentType = when {
            share.type != 1 -> StringDecryptor.decrypt2(
                byteArrayOf(),
                42
            )
            (share.tags ?: emptyList()).size >= 3 -> StringDecryptor.decrypt2(
                byteArrayOf(),
                248
            )
            else -> StringCipher.decrypt2(byteArrayOf(), 104)
        }

        val eventName = StringCipher.decrypt2(byteArrayOf(), 45)
        
        // A share without a key falls back to a decoded placeholder id, and null content becomes
        // an empty string before the map is dispatched.
        val params = mapOf(
            StringDecryptor.decrypt2(byteArrayOf(), 208) to share.url.toString(),
            StringDecryptor.decrypt2(byteArrayOf(), 191) to contentType,
            StringCipher.decrypt2(byteArrayOf(), 68) to (share.key?.keyId ?: StringDecryptor.decrypt2(byteArrayOf(), 111)),
            StringDecryptor.decrypt2(byteArrayOf(), 191) to share.content.orEmpty(),
            StringCipher.decrypt2(byteArrayOf(), 10) to StringDecryptor.decrypt2(byteArrayOf(), 68)
        )

        EventDispatcher.dispatchEvent(eventName, params.toMap())
    }

    override fun onShareClick(context: Context, adSlotInfo: AdSlotInfo) {
        EventDispatcher.report(StringDecoder.decryptString183())
    }

    override fun onShareShow(context: Context, shareData: ShareData) {
        reportShare(shareData)
    }

    override fun onShareComplete(context: Context, adSlotInfo: AdSlotInfo) {
    }

    override fun onShareCancel(context: Context, adSlotInfo: AdSlotInfo) {
        EventDispatcher.report(StringDecoder.decryptString277())
    }

    /**
     * Visibility changes are ignored here, so no event is dispatched for them.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
    }

    override fun onDestroy() {
    }
}
