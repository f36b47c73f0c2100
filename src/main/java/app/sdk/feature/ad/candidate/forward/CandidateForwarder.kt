/*
 * Routes each load request to a loader for its placement, keyed by the request's placement value.
 * The loader is created the first time that placement is seen and reused afterwards. unregister
 * takes the request back out of the same loader and does nothing when that placement has no loader
 * yet.
 */
package app.sdk.feature.ad.candidate.forward

import ad.loader.core.AdLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * 把广告加载请求（候选位预加载、AdViewLoader.load）交给其广告位（AdSpec.value）的
 * [app.ad.loader.AdLoader]：后者把请求放入待处理池并尝试拉取。
 */
class CandidateForwarder private constructor() {

    private val placements = ConcurrentHashMap<String, app.ad.loader.AdLoader>()

    fun forward(loader: AdLoader) {
        val adId = loader.info.value
        // For example, two requests whose info values are equal share one loader, while a new
        // value adds another entry.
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
