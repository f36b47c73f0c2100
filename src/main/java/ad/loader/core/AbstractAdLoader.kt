/*
 * Holds the slot and spec for one ad load and keeps the ad that the load produced, on top of a
 * tracker keyed by the spec's name. Storing a non-null ad stops the tracker's timer and fills the
 * ad's parameters from the slot. release stops the timer and clears the stored ad's view
 * reference. Status notifications pass straight to the tracker's dispatch.
 */
package ad.loader.core

import com.vellafen.apiimpl.ad.entity.AdStatus
import ad.lifecycle.state.AdTracker
import ad.logger.NativeAdItem
import ad.loader.bridge.FallbackCacheKey
import ad.state.model.AdSlotInfo
import ad.state.model.AdSpec
import app.cache.log.LogWrapper
import app.config.helper.AdManager as AdParamHelper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

abstract class AbstractAdLoader(
    adSlot: AdSlotInfo,
    adInfo: AdSpec
) : AdTracker(adInfo.name), AdLoader {

    open val adSlot: AdSlotInfo = adSlot

    open val adInfo: AdSpec = adInfo

    override val info: AdSpec
        get() = adInfo

    private var loadedAdInternal: NativeAdItem? = null

    open fun getLoadedAd(): NativeAdItem? = loadedAdInternal

    override fun setLoadedAd(adItem: NativeAdItem?) {
        LogWrapper.log(
            FallbackCacheKey,
            StringDecoder.decode(byteArrayOf(), 189),
            StringDecryptor.decrypt2(byteArrayOf(), 217) + adItem?.adId
        )
        loadedAdInternal = adItem
        // A null ad only clears the stored value: the timer keeps running and no extras are
        // filled.
        if (adItem != null) {
            cancelTimer()
            AdParamHelper.fillExtras(adItem.adParam, adSlot)
        }
    }

    override fun onLoadError() {
        super.onLoadError()
        reportError(StringDecryptor.decrypt2(byteArrayOf(), 239))
    }

    override fun notifyStatus(status: AdStatus, error: String) {
        dispatch(status, error)
    }

    open fun release() {
        cancelTimer()
        loadedAdInternal?.clearViewRef()
    }

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 85)
        }
    }
}
