/*
 * Wraps a load for one AdSpec in a timeout: the init block starts the inherited timer, and the
 * AdReporter.Listener callbacks log progress and push status changes through dispatch. A loaded
 * ADParam is reported and pooled when its type is ready. The load ends through one of two paths:
 * onLoadEnd marks the load failed unless it succeeded, dispatches LOAD_END and stops the timer,
 * while onTimeout dispatches LOAD_FAILED then LOAD_END.
 */
package ad.lifecycle.state

import app.ad.manager.AdManager as AdPool
import ad.loader.bridge.Slots
import ad.logger.NativeAdItem
import adsdk.callback.AdError
import adsdk.core.AdReporter
import ad.state.model.AdSpec
import app.config.helper.AdManager
import app.cache.log.LogWrapper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

/**
 * timeoutMs defaults to 30000 ms, and a value of zero or below starts no timer.
 */
open class AdLoaderWithTimeout(@JvmField val adSource: AdSpec, @JvmField val timeoutMs: Long = 30_000L) :
    AdLifecycle(), AdReporter.Listener {
    /**
     * The tag is built once per instance from a decoded prefix, the spec's name and a closing
     * bracket.
     */
    @JvmField
    val tag = StringDecryptor.decrypt(byteArrayOf(), 24) + adSource.name + "]"
    init {
        startTimer(timeoutMs)
    }
    override fun onAdLoaded(param: ADParam?) {
        LogWrapper.log(
            Slots.FallbackCacheKey,
            tag,
            StringDecoder.decode(byteArrayOf(), 60) + status + StringDecryptor.decrypt(byteArrayOf(), 12) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 224)
        )
        param?.let {
            // The param is reported as SHOW_SUCCESS and stored in the pool under adSource.value
            // only when AdManager says the spec's type is ready, and otherwise it is not kept.
            if (AdManager.isReady(adSource.type)) {
                AdManager.reportStatus(it, AdStatus.SHOW_SUCCESS)
               val item = NativeAdItem(adSource, it)
                AdPool.getInstance().addAd(adSource.value, item)
            }
        }
        if (!isLoaded() || !isFailed() || !isEnded()) {
            dispatch(AdStatus.LOAD_SUCCESS)
        }
    }

    private fun isLoaded() = status == AdStatus.LOAD_SUCCESS
    private fun isFailed() = status == AdStatus.LOAD_FAILED
    private fun isEnded() = loadEndFired.get()

    override fun onTimeout() {
        LogWrapper.log(Slots.FallbackCacheKey,tag, StringDecryptor.decrypt(byteArrayOf(), 60))
        dispatch(AdStatus.LOAD_FAILED, StringDecryptor.decrypt(byteArrayOf(), 220))
        dispatch(AdStatus.LOAD_END)
    }

    override fun onError(reason: AdError?) {
        LogWrapper.log(Slots.FallbackCacheKey,tag, StringDecryptor.decrypt(byteArrayOf(), 59) + reason?.errorMessage())
    }

    override fun onLoadEnd() {
        LogWrapper.log(Slots.FallbackCacheKey,tag, StringDecoder.decode(byteArrayOf(), 116) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 229))
        // Any status other than LOAD_SUCCESS is reported as LOAD_FAILED before LOAD_END is
        // dispatched.
        if (!isLoaded()) {
            dispatch(AdStatus.LOAD_FAILED)
        }
        dispatch(AdStatus.LOAD_END)
        // Cancelling here stops onTimeout from firing after the load has already ended.
        cancelTimer()
    }

    override fun onAdEvent() {
        LogWrapper.log(Slots.FallbackCacheKey,tag, StringDecoder.decode(byteArrayOf(), 200) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 96))
    }

    /**
     * A failure is only logged here, and status changes come from onLoadEnd or onTimeout.
     */
    override fun onAdFailed(param: ADParam?, reason: AdError?) {
        LogWrapper.log(Slots.FallbackCacheKey,tag, StringDecoder.decode(byteArrayOf(), 80) + AdManager.describeParam(param) + StringDecryptor.decrypt(byteArrayOf(), 10) + reason?.errorMessage())

    }
}
