package app.ad.manager

import ad.lifecycle.state.AdTracker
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
) : AbstractAdLoader<AdSlotInfo>(host, entity) {
    val logTag = StringDecryptor.decrypt(byteArrayOf(), 160) + getAdInfo().name + "]"

    override fun load() {
        startTimer(60 * 1000L)
        AdTracker.getInstance().onLoadStart(this)
    }


    override fun getAdInfo(): AdSpec = entity

    override fun getSlotIndex(): Int = getAdSlot().rank

    override fun applyStatus(status: AdStatus, message: String) {
        when (status) {
            AdStatus.LOAD_END -> {
                onLoadEnd()
                release()
                return
            }

            AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> {
                release()
            }

            else -> {}
        }

        status.toApiStatus()?.let { callback?.accept(AdResult(getAdSlot(), it, message)) }
    }

    fun onLoadEnd() {
        var allowShow = true
        var failure = ""
        if (loadedAd == null) {
            val ad = AdManager.getInstance().obtainAd(getAdInfo())
            if (ad == null) {
                failure = StringDecoder.decode(byteArrayOf(), 37) + getAdInfo().name + "]"
                allowShow = false
            } else {
                loadedAd = ad
            }
        }
        Slots.FallbackCacheKey.report(
            logTag,
            StringDecryptor.decrypt(byteArrayOf(), 199) + allowShow + StringDecoder.decode(byteArrayOf(), 27) + failure
        )
        AdStatus.LOAD_END.toApiStatus()?.let { callback?.accept(AdResult(getAdSlot(), it, failure)) }

    }

    override fun getAdSlot(): AdSlotInfo = host

    override fun getRequestCount(): Int = getAdSlot().index

    override fun release() {
        super.release()
    }

    companion object {
    }
}
