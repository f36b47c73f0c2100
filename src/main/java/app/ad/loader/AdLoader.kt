/*
 * Manages ad requests for a single ad slot, adId, by queueing them in a pool and using one shared
 * loading flag to decide whether a new load may start. cacheAd queues a request and calls fetchAd.
 * fetchAd takes a request, serves timeout-type requests from AdManager's ready ads when it can,
 * and otherwise calls loadAd, which hands a LoadCallback to AdReporter. On LOAD_END the callback
 * clears the flag and calls retryLoad. onAdLoaded also calls retryLoad, so fetching goes on until
 * neither the pool nor, in strict mode, AdManager yields a request.
 */
package app.ad.loader

import adsdk.core.AdReporter
import ad.lifecycle.state.AdLoaderWithTimeout as BaseLoadCallback
import ad.lifecycle.state.AdLoaderWithTimeout
import app.ad.manager.AdManager
import app.ad.manager.AdViewLoader
import ad.logger.NativeAdItem
import pool.ObjectPool
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.cache.log.LogWrapper
import ad.loader.bridge.RouterConfig
import sdk.log.debug
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AdLoader：
 *  1. 负责某一广告位（adId）的完整活动管理
 */
class AdLoader(private val adId: String) {

    private val logTag = "${StringDecryptor.decrypt(byteArrayOf(), 3)}$adId]"

    /** 某一广告位待处理的广告池. **/
    private val pool = ObjectPool<app.ad.core.AdLoader>()

    /**
     * Set to true only in loadAd and back to false only on LOAD_END in LoadCallback. While it is
     * true, fetchAd refuses to start another load.
     */
    private var loading = AtomicBoolean(false)

    /**
     * 将指定广告从缓存池中移除.
     */
    fun removeAd(adLoader: app.ad.core.AdLoader) {
        pool.remove(adLoader)
    }

    /**
     * 通知 [AdLoader] 有可使用的广告.
     */
    private fun onAdLoaded(adLoader: app.ad.core.AdLoader, ad: NativeAdItem) {
        LogWrapper.debug(
            logTag,
            "${StringDecoder.decrypt(byteArrayOf(), 78)}${ad.getEcpm()}"
        )
        // The status order is LOAD_SUCCESS then LOAD_END. The loading flag is left untouched
        // because no network load was started.
        adLoader.setLoadedAd(ad)
        adLoader.notifyStatus(AdStatus.LOAD_SUCCESS)

        adLoader.notifyStatus(AdStatus.LOAD_END)

        // 若成功拉到一个广告，则尝试继续拉取
        retryLoad(adLoader is AdLoaderWithTimeout)
    }

    /**
     * @param strictMode : 是否使用严格模式
     */
    fun fetchAd(strictMode: Boolean = false) {
        LogWrapper.debug(
            logTag,
            "${StringDecoder.decrypt(byteArrayOf(), 118)}$strictMode${StringDecoder.decrypt(byteArrayOf(), 139)}${pool.size()}${StringDecryptor.decrypt(byteArrayOf(), 124)}$adId]"
        )

        // The local pool is tried first. In non-strict mode obtainAd returns null, so an empty
        // pool ends the fetch chain here.
        val adLoader = pollAd() ?: obtainAd(strictMode)
        if (adLoader == null) {
            LogWrapper.debug(logTag, StringDecoder.decrypt(byteArrayOf(), 4))
            return
        }

        var shouldLoad = true

        val isWithTimeout = adLoader is AdLoaderWithTimeout
        if (!isWithTimeout) {
            LogWrapper.debug(
                logTag,
                StringDecryptor.decrypt(byteArrayOf(), 47)
            )
        } else {
            // 尝试获取已缓存的可用广告
            val adItem = AdManager.getInstance().obtainAd(adLoader.info)
            // A ready ad from AdManager answers the request at once and skips the network load.
            if (adItem != null) {
                onAdLoaded(adLoader, adItem)
                shouldLoad = false
            } else {
                LogWrapper.debug(
                    logTag,
                    StringDecryptor.decrypt(byteArrayOf(), 251)
                )
            }
        }
        LogWrapper.debug(
            logTag,
            "${StringDecoder.decrypt(byteArrayOf(), 103)}$shouldLoad${StringDecryptor.decrypt(byteArrayOf(), 45)}${loading.get()}"
        )
        if (!shouldLoad) {
            return
        }
        // If a load is already running, a timeout-type request is passed to pool.release. Any
        // other request is told ERROR and goes no further.
        if (loading.get()) {
            LogWrapper.debug(
                logTag,
                StringDecryptor.decrypt(byteArrayOf(), 68)
            )
            if (isWithTimeout) {
                pool.release(adLoader)
            } else {
                adLoader.notifyStatus(AdStatus.ERROR, StringDecoder.decrypt(byteArrayOf(), 182))
            }
            return
        }
        loadAd(adLoader)
    }

    /**
     * @param strictMode : 是否使用严格模式
     *
     */
    fun retryLoad(strictMode: Boolean) {
        LogWrapper.debug(
            logTag,
            "${StringDecryptor.decrypt(byteArrayOf(), 95)}$strictMode[$adId]"
        )
        fetchAd(strictMode)
    }

    /**
     * 将广告请求加入缓存池，并尝试拉取.
     */
    fun cacheAd(adLoader: app.ad.core.AdLoader) {
        pool.offer(adLoader)
        fetchAd()
    }

    /**
     * 严格模式下从候选广告池中取出该广告位的广告.
     */
    private fun obtainAd(strict: Boolean): app.ad.core.AdLoader? {
        return if (strict) {
            // Strict mode draws a candidate request for this adId from AdManager when the local
            // pool has none.
            AdManager.getInstance().pollAd(adId)
        } else {
            null
        }
    }

    /**
     * 加载广告.
     */
    private fun loadAd(adLoader: app.ad.core.AdLoader) {
        val info = adLoader.info
        LogWrapper.debug(
            logTag,
            "${StringDecoder.decrypt(byteArrayOf(), 177)}${info}"
        )
        // An AdViewLoader whose info is in the router's current entry and already loaded is
        // reported as LOAD_FAILED then LOAD_END. The fetch then moves on without setting the
        // loading flag.
        if (adLoader is AdViewLoader) {
            // 若已在列表中且已加载，则跳过并继续拉取下一个.
            if (RouterConfig.getInstance().peekEntry()?.containsSpec(info) == true &&
                AdManager.getInstance().isLoaded(info)) {
                LogWrapper.debug(
                    logTag,
                    StringDecoder.decrypt(byteArrayOf(), 203)
                )
                adLoader.notifyStatus(AdStatus.LOAD_FAILED, StringDecoder.decrypt(byteArrayOf(), 214))
                adLoader.notifyStatus(AdStatus.LOAD_END)
                retryLoad(false)
                return
            }
        }

        loading.set(true)
        val slotIndex = adLoader.slotIndex
        val requestIndex = adLoader.requestCount
        LogWrapper.debug(
            logTag,
            StringDecoder.decrypt(byteArrayOf(), 67) + "$slotIndex${StringDecryptor.decrypt(byteArrayOf(), 6)}$requestIndex"
        )
        // Both indexes must be at most zero for the default load. For example, slotIndex 0 with
        // requestCount 2 goes to loadWithSlots.
        if (slotIndex <= 0 && requestIndex <= 0) {
            AdReporter.getInstance().loadDefault(
                info.name,
                LoadCallback(adLoader)
            )
        } else {
            AdReporter.getInstance().loadWithSlots(
                info.name,
                LoadCallback(adLoader),
                slotIndex,
                requestIndex
            )
        }
    }

    /**
     * 从缓存池中取出广告.
     */
    private fun pollAd(): app.ad.core.AdLoader? {
        return pool.poll()
    }

    /**
     * 广告拉取结果回调.
     */
    private inner class LoadCallback(private val ad: app.ad.core.AdLoader): BaseLoadCallback(ad.info) {

        override fun applyStatus(status: AdStatus, msg: String) {
            // The base class sees the status before it is forwarded to the request.
            super.applyStatus(status, msg)
            ad.notifyStatus(status, msg)

            when (status) {
                AdStatus.LOAD_SUCCESS -> {
                    // The loading flag is still true until LOAD_END. So a request polled by this
                    // retry reaches the busy branch in fetchAd.
                    if (ad is AdViewLoader) {
                        // 返回了可用广告.
                        retryLoad(false)
                    }
                }
                AdStatus.LOAD_END -> {
                    // The flag must be cleared before retryLoad. Otherwise the next fetchAd would
                    // treat the slot as busy.
                    loading.set(false)
                    // 上报单次广告流程结束
                    AdReporter.getInstance().reportLoadEnd(
                        ad.info.name,
                        null
                    )

                    // 仅在已触发加载结果且为 AdLoaderWithTimeout 时以严格模式继续拉取
                    val retry = if (isLoadResultFired && ad is AdLoaderWithTimeout) {
                        true
                    } else {
                        false
                    }
                    // With retry false, fetchAd only drains the local pool. With retry true, it
                    // may also pull from AdManager.
                    retryLoad(retry)
                }
                else -> {
                }
            }
        }
    }
}
