/*
 * Caches native ad items per key and decides which ad specs to load or show, combining that cache
 * with readiness from AdReporter and lists from RouterConfig. obtainAd prefers the highest-eCPM
 * unlocked cached item and otherwise wraps a ready parameter from AdReporter, caching it through
 * addAd. countAvailable, and through it isLoaded, canShow and buildCandidates, first prunes
 * discarded items, so these checks also change the cache. getCandidates and pollAd turn eligible
 * specs from the router's current entry into AdViewLoader instances.
 */
package app.ad.manager

import ad.loader.bridge.FallbackCacheKey
import ad.loader.bridge.RouterConfig
import ad.loader.core.AdLoader
import ad.logger.NativeAdItem
import ad.state.model.AdSlotInfo
import ad.state.model.AdSpec
import ad.state.model.AdSpecList
import app.config.helper.AdManager as AdStatusTracker
import app.cache.log.LogWrapper
import adsdk.core.AdReporter
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.ad.entity.AdStatus

class AdManager {

    /**
     * Keyed by AdSpec.value; locked items stay listed but are hidden by getAdsFor, and discarded
     * ones leave only through removeExpired.
     */
    private val adsByPlacement: MutableMap<String, MutableList<NativeAdItem>> = mutableMapOf()

    /**
     * A cached ad is tried only when AdStatusTracker reports the type ready; otherwise, or when no
     * unlocked item is cached, the ready parameter for the spec name is wrapped and cached under
     * oo.value. SHOW_SUCCESS is reported for that fallback only when the type was ready. A chosen
     * cached item stays in the cache; null means neither source had an ad.
     */
    fun obtainAd(oo: AdSpec): NativeAdItem? {
        val typeReady = AdStatusTracker.isReady(oo.type)
        // 如果指定广告类型已就绪，则从缓存中查找最佳广告
        var ad: NativeAdItem? = null
        if (typeReady){
            ad = getBestAd(oo.value)
        }
        // 如果缓存中没有可用广告，则尝试从 AdReporter 获取就绪的广告
        if (ad == null) {
            val readyParam = AdReporter.getInstance().getReadyParam(oo.name)
            LogWrapper.d(FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 50),
                StringDecryptor.decrypt(byteArrayOf(), 6) + readyParam)
            if (readyParam != null) {
                // 报告广告展示成功
                if (typeReady){
                    AdStatusTracker.reportStatus(readyParam, AdStatus.SHOW_SUCCESS)
                }
                ad = NativeAdItem(oo, readyParam)
                // 将新广告添加到缓存
                addAd(oo.value, ad)
            }
        }
        return ad
    }

    /**
     * Prunes discarded items first, so counting mutates the cache; an unknown key gives 0.
     */
    fun countAds(oo: AdSpec): Int {
        // 移除过期广告
        removeExpired(oo.value)
        // 获取广告列表并返回数量
        val adsList = getAdsFor(oo.value)
        return adsList?.size ?: 0
    }

    /**
     * A missing key or empty list is a no-op.
     */
    fun removeAd(s: String, item: NativeAdItem) {
        val adsList = adsByPlacement[s]
        if (adsList != null && adsList.isNotEmpty()) {
            adsList.remove(item)
        }
    }

    /**
     * True only when the router is enabled, countAvailable finds nothing for the spec, and its
     * name is in tags, its type in includedNames or its value in excludedNames; each list is
     * matched against a different spec field.
     */
    fun canShow(oo: AdSpec): Boolean {

        val router = RouterConfig.getInstance()
        val adType = oo.type
        val adName = oo.value
        val adTagName = oo.name

        var canShow = false
        // 检查 Router 是否启用
        if (!router.isEnabled){
            LogWrapper.d(FallbackCacheKey, StringDecoder.decode(byteArrayOf(), 191),
                StringDecoder.decode(byteArrayOf(), 49) + adName)
        }else{
            // 检查广告是否已加载
            if (isLoaded(oo)){
                LogWrapper.d(FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 118),
                    StringDecryptor.decrypt(byteArrayOf(), 98) + adName)
            }else{
                // 检查广告是否在标签、包含或排除列表中
                if (router.tags.contains(adTagName) ||
                    router.includedNames.contains(adType) ||
                    router.excludedNames.contains(adName)) {
                    canShow = true
                }
            }
        }

        return canShow
    }

    fun removeExpired(s: String) {
        val adsList = adsByPlacement[s]
        if (adsList == null || adsList.isEmpty()){
            return
        }
        // Removing through the iterator keeps the traversal valid; each discarded item has its
        // view reference cleared before leaving the cache.
        val it = adsList.iterator()
        while (it.hasNext()){
            val item = it.next()
            if (item.isDiscarded()){
                LogWrapper.d(FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 172),
                    StringDecoder.decode(byteArrayOf(), 102) + s
                            + StringDecoder.decode(byteArrayOf(), 38) + item.getEcpm())
                item.clearViewRef()
                it.remove()
            }
        }
    }

    /**
     * 构建广告加载器候选列表
     */
    fun buildCandidates(o: AdSpecList): List<AdLoader>? {

        // Specs are gathered from tags, includedNames, then excludedNames, and the LinkedHashSet
        // keeps the first position of any repeated spec: tag spec A plus included A and B give A,
        // B.
        val normalAds = collectAds(o, 0)
        val includedAds = collectAds(o, 1)
        val priorityAds = LinkedHashSet<AdSpec>()
        normalAds?.let { priorityAds.addAll(it) }
        includedAds?.let { priorityAds.addAll(it) }
        val excludedAds = collectAds(o, 2)
        excludedAds?.let { priorityAds.addAll(it) }

        // Null when no spec matched; otherwise specs with an available ad are skipped, so the list
        // can be empty.
        return priorityAds.takeIf { it.isNotEmpty() }?.mapNotNull { oo ->
            if (!isLoaded(oo)) {
                AdViewLoader(AdSlotInfo(oo.name), oo)
            } else {
                null
            }
        }
    }

    /**
     * 检查广告是否已加载
     */
    fun isLoaded(oo: AdSpec): Boolean {
        return countAvailable(oo) > 0
    }

    /**
     * 计算可用的广告数量，包括预加载的广告和动态创建的广告
     */
    fun countAvailable(oo: AdSpec): Int {
        // 获取预加载的广告数量
        val readyCount = isReadyCount(oo)
        // 获取动态创建的广告数量
        val adCount = countAds(oo)
        // A ready preload counts as one ad: ready plus two unlocked cached items gives 1 + 2 = 3.
        LogWrapper.d(FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 146),
            StringDecoder.decode(byteArrayOf(), 88) + readyCount
                    + StringDecryptor.decrypt(byteArrayOf(), 163) + adCount)

        // 返回总的广告数量
        return readyCount + adCount
    }

    /**
     * 检查广告是否预加载
     */
    fun isReadyCount(oo: AdSpec): Int {
        // Boolean.compareTo(false) gives 1 when the name is ready and 0 otherwise.
        return AdReporter.getInstance().isADReady(oo.name).compareTo(false)
    }

    /**
     * 获取广告加载器候选列表
     */
    fun getCandidates(): List<AdLoader>? {

        val router: RouterConfig = RouterConfig.getInstance()
        // Candidates are built only in debug mode and with a current entry; otherwise null.
        if (!router.isDebug){
            LogWrapper.d(FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 117),
                StringDecryptor.decrypt(byteArrayOf(), 167))
            return null
        }
        val o = router.peekEntry()
        if (o == null){
            LogWrapper.d(FallbackCacheKey, StringDecoder.decode(byteArrayOf(), 65),
                StringDecryptor.decrypt(byteArrayOf(), 62))
            return null
        }
        return buildCandidates(o)

    }

    fun getAdsFor(s: String): List<NativeAdItem>? {
        // filterNot returns a new list without locked items, so callers cannot modify the cache
        // through it.
        var _result: Iterable<NativeAdItem>? = adsByPlacement[s]
        if (_result != null) {
            _result = _result.filterNot { it.isLocked() }
        }
        return _result as List<NativeAdItem>?
    }


    /**
     * 按 adKey 查找广告规格，可展示时返回对应的广告加载器
     */
    fun pollAd(adKey: String): AdLoader? {
        // No debug check here; the key is resolved with type 2, the type collectAds uses for
        // excludedNames, and canShow decides.
        val router = RouterConfig.getInstance()
        val o = router.peekEntry()
        if (o == null){
            LogWrapper.d(FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 46),
                StringDecoder.decode(byteArrayOf(), 14))
            return null
        }
        // 查找并检查指定的广告规格
        val oo = o.findSpec(adKey, 2)
        if (oo == null){
            LogWrapper.d(FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 216),
                StringDecryptor.decrypt(byteArrayOf(), 99) + adKey)
            return null
        }else{
            if (canShow(oo)){
                return AdViewLoader(AdSlotInfo(oo.name),oo)
            }else{
                LogWrapper.d(FallbackCacheKey, StringDecoder.decode(byteArrayOf(), 9),
                    StringDecryptor.decrypt(byteArrayOf(), 81) + adKey)
                return null
            }
        }
    }

    fun getBestAd(s: String): NativeAdItem? {
        val adsList = getAdsFor(s)
        var _result: NativeAdItem? = null
        if (adsList != null) {
            val it = adsList.iterator()
            // Only a strictly larger eCPM replaces the current pick, so ties keep the earlier
            // item: 1.0, 3.0, 3.0 selects the second.
            if (it.hasNext()) {
                var _result1 = it.next()
                var localFloat = _result1.getEcpm()
                while (it.hasNext()){
                    val ad = it.next()
                    val ecpm = ad.getEcpm()
                    if (localFloat < ecpm){
                        _result1 = ad
                        localFloat = ecpm
                    }
                }
                _result = _result1
            }
        }
        return _result
    }

    fun addAd(s: String, item: NativeAdItem) {
        // The list is created on first use; the same item added twice is stored twice.
        var adsList = adsByPlacement[s]
        if (adsList == null) {
            adsList = mutableListOf()
            adsByPlacement[s] = adsList
        }
        adsList.add(item)
    }

    /**
     * 收集指定类型的广告规格列表
     */
    fun collectAds(o: AdSpecList, type: Int): List<AdSpec>? {
        // 根据类型获取标签或名称列表
        val list: List<String>? = when (type) {
            // The type selects the list and is passed to findSpec; other values read tags but keep
            // their own type. Null for a null or empty list, an empty list when nothing resolves.
            0 -> {
                RouterConfig.getInstance().tags
            }
            1 -> {
                RouterConfig.getInstance().includedNames
            }
            2 -> {
                RouterConfig.getInstance().excludedNames
            }
            else -> {
                RouterConfig.getInstance().tags
            }
        }
        // 如果列表有内容，则收集对应的广告规格
        if (!list.isNullOrEmpty()){
            val arrayList = ArrayList<AdSpec>()
            for (str in list){
                val oo = o.findSpec(str, type)
                if (oo != null) {
                    arrayList.add(oo)
                }
            }
           return arrayList
        }
        return null
    }

    companion object {
        /**
         * The lazy delegate builds one shared instance on first access; getInstance and get return
         * it too.
         */
        @get:JvmName("instance")
        val instance: AdManager by lazy { AdManager() }

        fun getInstance(): AdManager = instance

        /**
         * The decoded result is discarded.
         */
        init {
            // 类加载时调用一次字符串解码
            StringDecoder.decode(byteArrayOf(), 42)
        }

        fun get(): AdManager {
            return instance
        }
    }
}
