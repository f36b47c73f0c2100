package ad.loader.bridge

import app.cache.log.LogWrapper

/**
 * 廣告位流程共用的日誌標籤。
 */
object Slots {
    /** 廣告緩存與加載流程的日誌（即 [ad.loader.bridge.FallbackCacheKey]）。 */
    @JvmField
    val FallbackCacheKey: LogWrapper = ad.loader.bridge.FallbackCacheKey
}
