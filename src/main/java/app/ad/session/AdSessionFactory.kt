/*
 * Starts ad work for an ad id: either a displayable session, an image load, or a count of
 * available ads. Each of the three methods first takes the current entry from
 * RouterConfig.instance and looks up the id's spec in it. If either lookup finds nothing, the
 * method logs through FallbackCacheKey and stops. loadAd and fetchImage also pass an ERROR
 * AdResult to onReady at that point. When both lookups succeed, the work goes to AdSession,
 * AdViewLoader or AdManager.
 */
package app.ad.session

import app.auth.settings.Consumer
import ad.loader.bridge.FallbackCacheKey
import ad.loader.bridge.ImageRequestProvider
import ad.loader.bridge.RouterConfig
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.ui.callback.Filter
import app.ui.callback.ViewHost
import app.ad.sdk.loader.log.log
import app.ad.manager.AdViewLoader
import app.ad.manager.AdManager
import app.util.crypto.string.cipher.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AbstractSession
import com.vellafen.apiimpl.ad.AdSession

class AdSessionFactory : ImageRequestProvider {

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 225)
        }
    }

    /**
     * Returns the started session as the Filter handle. Whenever it returns null, onReady has
     * already been given an ERROR result for this slot. Once a session is returned, any further
     * results come from that session.
     */
    override fun loadAd(
        slot: AdSlotInfo,
        frame: ViewHost,
        onReady: Consumer<AdResult<AdSlotInfo>>
    ): Filter? {
        val entry = RouterConfig.instance.peekEntry()
        if (entry == null) {
            FallbackCacheKey.log(StringDecryptor.decrypt(byteArrayOf(), 235), StringDecoder.decrypt(byteArrayOf(), 198))
            onReady.accept(AdResult(slot, AdStatus.ERROR, StringDecoder.decrypt(byteArrayOf(), 111)))
            return null
        }

        val spec = entry.findSpec(slot.adId, 0)
        if (spec == null) {
            FallbackCacheKey.log(StringDecoder.decrypt(byteArrayOf(), 105), StringDecoder.decrypt(byteArrayOf(), 6) + slot.adId + StringDecryptor.decrypt(byteArrayOf(), 141))
            onReady.accept(AdResult(slot, AdStatus.ERROR, StringDecryptor.decrypt(byteArrayOf(), 180) + slot.adId + StringDecoder.decrypt(byteArrayOf(), 247)))
            return null
        }

        // A time of zero or less counts as unset, so only then is the per-type timeout from
        // RouterConfig written into the slot. A positive value set by the caller is kept. The slot
        // object itself is changed, so the timeout stays on it after this call.
        if (slot.getTimeMillis() <= 0) {
            slot.setTimeMillis(RouterConfig.instance.getTimeout(spec.type))
        }

        val session: AbstractSession = AdSession(slot, spec, onReady)
        // If start returns false the session is dropped and the failure is reported through
        // onReady instead of returning a handle.
        if (session.start(frame)) return session

        FallbackCacheKey.log(StringDecoder.decrypt(byteArrayOf(), 29), StringDecoder.decrypt(byteArrayOf(), 3) + slot.adId + StringDecryptor.decrypt(byteArrayOf(), 149))
        onReady.accept(AdResult(slot, AdStatus.ERROR, StringDecoder.decrypt(byteArrayOf(), 241) + slot.adId + StringDecoder.decrypt(byteArrayOf(), 231)))
        return null
    }

    /**
     * Unlike loadAd, this builds a fresh slot from the id alone and never sets its timeout. The
     * Boolean only says whether AdViewLoader was launched; the actual outcome of a true return
     * arrives later through onReady.
     */
    override fun fetchImage(
        adId: String,
        onReady: Consumer<AdResult<AdSlotInfo>>
    ): Boolean {
        val slot = AdSlotInfo(adId)
        val entry = RouterConfig.instance.peekEntry()
        if (entry == null) {
            FallbackCacheKey.log(StringDecryptor.decrypt(byteArrayOf(), 217), StringDecryptor.decrypt(byteArrayOf(), 63))
            onReady.accept(AdResult(slot, AdStatus.ERROR, StringDecoder.decrypt(byteArrayOf(), 235)))
            return false
        }

        val spec = entry.findSpec(adId, 0)
        if (spec == null) {
            FallbackCacheKey.log(StringDecryptor.decrypt(byteArrayOf(), 249), StringDecryptor.decrypt(byteArrayOf(), 130) + adId + StringDecoder.decrypt(byteArrayOf(), 201))
            onReady.accept(AdResult(slot, AdStatus.ERROR, StringDecoder.decrypt(byteArrayOf(), 93) + adId + StringDecoder.decrypt(byteArrayOf(), 244)))
            return false
        }

        AdViewLoader(slot, spec, onReady).load()
        return true
    }

    /**
     * Returns 0 when no entry or spec exists, so a 0 result on its own does not show that
     * countAvailable was reached.
     */
    override fun resolveKeyCode(adId: String): Int {
        val entry = RouterConfig.instance.peekEntry()
        if (entry == null) {
            FallbackCacheKey.log(StringDecoder.decrypt(byteArrayOf(), 82), StringDecryptor.decrypt(byteArrayOf(), 6))
            return 0
        }

        val spec = entry.findSpec(adId, 0)
        if (spec == null) {
            FallbackCacheKey.log(StringDecryptor.decrypt(byteArrayOf(), 250), StringDecoder.decrypt(byteArrayOf(), 201))
            return 0
        }

        return AdManager.instance.countAvailable(spec)
    }
}
