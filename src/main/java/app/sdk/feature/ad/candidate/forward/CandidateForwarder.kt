package app.sdk.feature.ad.candidate.forward

import ad.loader.core.AdLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * 把廣告加載請求（候選位預加載、AdViewLoader.load）交給其廣告位（AdSpec.value）的
 * [app.ad.loader.AdLoader]：後者把請求放入待處理池並嘗試拉取。
 */
class CandidateForwarder private constructor() {

    private val placements = ConcurrentHashMap<String, app.ad.loader.AdLoader>()

    fun forward(loader: AdLoader) {
        val adId = loader.info.value
        placements.getOrPut(adId) { app.ad.loader.AdLoader(adId) }.cacheAd(loader)
    }

    /** Takes [loader] back out of its placement's pending pool (ad.loader.core.AdLoaderTask.release). */
    fun unregister(loader: AdLoader) {
        placements[loader.info.value]?.removeAd(loader)
    }

    companion object {
        private val instanceLazy = lazy { CandidateForwarder() }

        fun getInstance(): CandidateForwarder = instanceLazy.value
    }
}
