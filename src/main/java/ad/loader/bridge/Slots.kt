package ad.loader.bridge

import app.cache.log.LogWrapper

/**
 * 广告位流程共用的日志标签。
 */
object Slots {
    /** 广告缓存与加载流程的日志（即 [ad.loader.bridge.FallbackCacheKey]）。 */
    @JvmField
    val FallbackCacheKey: LogWrapper = ad.loader.bridge.FallbackCacheKey
}
