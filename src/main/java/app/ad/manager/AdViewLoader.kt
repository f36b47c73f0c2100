/*
 * Loads an ad for one slot: load starts a 60-second timer and hands this loader to
 * CandidateForwarder, and later status updates arrive through applyStatus. Terminal statuses
 * release the loader, and each status that maps to an API status is passed to the optional
 * callback with the slot. On LOAD_END, onLoadEnd first tries to obtain an ad from AdManager if
 * none is loaded, logs whether showing is allowed, and then reports LOAD_END itself.
 */
package app.ad.manager

import app.sdk.feature.ad.candidate.forward.CandidateForwarder
import ad.loader.bridge.Slots
import ad.loader.core.AbstractAdLoader
import ad.state.model.AdSlotInfo
import ad.state.model.AdSpec
import app.ad.nativead.model.AdResult
import app.auth.settings.Consumer
import app.cache.log.report
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.ad.entity.AdStatus

class AdViewLoader(
    val host: AdSlotInfo,
    val entity: AdSpec,
    val callback: Consumer<AdResult<AdSlotInfo>>? = null
) : AbstractAdLoader(host, entity) {
    val logTag = StringDecryptor.decrypt(byteArrayOf(), 160) + adInfo.name + "]"

    override fun load() {
        // 60 * 1000L gives 60 000 ms, passed to the base loader's timer before forwarding.
        startTimer(60 * 1000L)
        CandidateForwarder.getInstance().forward(this)
    }


    override val adInfo: AdSpec get() = entity

    override val slotIndex: Int get() = adSlot.getRank()

    override fun applyStatus(status: AdStatus, message: String) {
        when (status) {
            // The early return skips the callback at the end, so LOAD_END is reported once, by
            // onLoadEnd.
            AdStatus.LOAD_END -> {
                onLoadEnd()
                release()
                return
            }

            // These statuses release the loader but still fall through and notify the callback.
            AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> {
                release()
            }

            else -> {}
        }

        // Nothing is sent when the callback is null or the status has no API mapping.
        status.toApiStatus()?.let { callback?.accept(AdResult(adSlot, it, message)) }
    }

    fun onLoadEnd() {
        var allowShow = true
        var failure = ""
        // An ad that is already loaded keeps allowShow true; only a missing ad that AdManager also
        // cannot supply sets the failure text.
        if (getLoadedAd() == null) {
            val ad = AdManager.getInstance().obtainAd(adInfo)
            if (ad == null) {
                failure = StringDecoder.decode(byteArrayOf(), 37) + adInfo.name + "]"
                allowShow = false
            } else {
                setLoadedAd(ad)
            }
        }
        Slots.FallbackCacheKey.report(
            logTag,
            StringDecryptor.decrypt(byteArrayOf(), 199) + allowShow + StringDecoder.decode(byteArrayOf(), 27) + failure
        )
        AdStatus.LOAD_END.toApiStatus()?.let { callback?.accept(AdResult(adSlot, it, failure)) }

    }

    override val adSlot: AdSlotInfo get() = host

    override val requestCount: Int get() = adSlot.getIndex()

    override fun release() {
        super.release()
    }

    companion object {
    }
}
