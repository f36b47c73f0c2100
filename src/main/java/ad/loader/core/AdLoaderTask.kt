/*
 * Runs one ad load for a slot and reduces its outcome to one result for the caller. load starts
 * the timer with the slot's time and forwards the task to the registry. Statuses other than load
 * success or failure go straight to the callback. Those two end in a check for a stored ad,
 * falling back to one obtained from the ad manager for the spec. release also unregisters the task
 * and reports the stored ad's parameters.
 */
package ad.loader.core

import com.vellafen.apiimpl.ad.entity.AdStatus
import ad.logger.NativeAdItem
import ad.loader.bridge.FallbackCacheKey
import ad.state.model.AdSlotInfo
import ad.state.model.AdSpec
import app.sdk.feature.ad.candidate.forward.CandidateForwarder as AdLoaderRegistry
import app.ad.manager.AdManager
import adsdk.core.AdReporter
import app.auth.settings.ResultCallback
import app.cache.log.LogWrapper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class AdLoaderTask(
    override val adSlot: AdSlotInfo,
    override val adInfo: AdSpec,
    private val callback: ResultCallback<AdStatus, String>
) : AbstractAdLoader(adSlot, adInfo) {

    private val logTag = StringDecoder.decode(byteArrayOf(), 4) + adInfo.name + "]"

    override val slotIndex: Int
        get() = adSlot.getRank()

    override val requestCount: Int
        get() = adSlot.getIndex()

    override fun setLoadedAd(adItem: NativeAdItem?) {
        super.setLoadedAd(adItem)
        // Only a non-null ad is marked locked, after the base class has stored it.
        adItem?.isLocked = true
    }

    override fun load() {
        startTimer(adSlot.getTimeMillis())
        AdLoaderRegistry.getInstance().forward(this)
    }

    override fun applyStatus(status: AdStatus, error: String) {
        LogWrapper.log(
            FallbackCacheKey,
            logTag,
            StringDecryptor.decrypt2(byteArrayOf(), 25) + status + StringDecryptor.decrypt2(byteArrayOf(), 130) + error
        )

        // Any other status is relayed with its error unchanged, while both load outcomes become
        // LOAD_SUCCESS or ERROR below.
        if (status != AdStatus.LOAD_SUCCESS && status != AdStatus.LOAD_FAILED) {
            callback.onResult(status, error)
            return
        }
        handleLoadResult(status)
    }

    // Falls back to a cached ad when the load finished without one
    fun handleLoadResult(status: AdStatus) {
        var ready = true
        var err = ""

        if (getLoadedAd() == null) {
            val cachedAd = AdManager.instance.obtainAd(adInfo)
            if (cachedAd == null) {
                // A reported failure keeps the error empty, while any other status with no ad at
                // all gets a message naming the spec.
                if (status != AdStatus.LOAD_FAILED) {
                    err = StringDecoder.decode(byteArrayOf(), 188) + adInfo.name + StringDecoder.decode(byteArrayOf(), 133)
                }
                ready = false
            } else {
                setLoadedAd(cachedAd)
            }
        }

        LogWrapper.log(
            FallbackCacheKey,
            logTag,
            StringDecoder.decode(byteArrayOf(), 255) + ready + StringDecryptor.decrypt2(byteArrayOf(), 243) + err
        )

        if (ready) {
            callback.onResult(AdStatus.LOAD_SUCCESS, err)
        } else {
            callback.onResult(AdStatus.ERROR, err)
        }
    }

    override fun release() {
        super.release()
        cancelTimer()
        AdLoaderRegistry.getInstance().unregister(this)
        getLoadedAd()?.let {
            AdReporter.getInstance().report(it.adParam)
        }
    }
}
