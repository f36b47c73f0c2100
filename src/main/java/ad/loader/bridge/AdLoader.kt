/*
 * Fronts ad loading for banner, interstitial, native and splash placements. Each loader method
 * wraps the key code and lifecycle owner in an AdSlotInfo and sends it through loadAd. loadAd,
 * fetchImage and resolveKeyCode each log the call and then forward it to the loader returned by
 * delegate(). When that is null, they answer locally with an ERROR result, null, false or 0.
 * Successful delegate loads go first to the caller's callback and then to the RouterConfig
 * listeners. A shared instance is created lazily on first access through the companion.
 */
package ad.loader.bridge

import android.app.Activity
import android.view.ViewGroup
import app.ad.sdk.base.BaseLoader
import app.auth.settings.Consumer
import app.router.config.host.ActivityHost
import app.router.config.host.ViewGroupHost
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.ads.template.ViewFactory
import app.ui.callback.Filter
import app.ui.callback.ViewHost
import app.ad.sdk.loader.log.log
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import ad.loader.bridge.ImageRequestProvider
import ad.loader.bridge.FallbackCacheKey as LogTag

/**
 * 广告加载器代理 - 单例模式
 */
class AdLoader : BaseLoader<ImageRequestProvider>(), ImageRequestProvider {

    /**
     * 加载Banner广告
     * @param keyCode 广告位标识
     * @param container 广告容器
     * @param lifecycleOwner 生命周期所有者
     * @param callback 加载结果回调
     */
    fun loadBanner(
        keyCode: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer<AdResult<AdSlotInfo>>
    ): Filter? {
        val slotInfo = AdSlotInfo(keyCode, lifecycleOwner)
        val viewHost = ViewGroupHost(container)
        return loadAd(slotInfo, viewHost, callback)
    }

    /**
     * 加载插屏广告
     * @param keyCode 广告位标识
     * @param activityHost Activity宿主
     * @param lifecycleOwner 生命周期所有者
     * @param statusCallback 接收创建的广告槽信息
     * @param callback 加载结果回调
     */
    fun loadInterstitial(
        keyCode: String,
        activityHost: ViewHost,
        lifecycleOwner: LifecycleOwner,
        statusCallback: Consumer<AdSlotInfo>,
        callback: Consumer<AdResult<AdSlotInfo>>
    ): Filter? {
        val slotInfo = AdSlotInfo(keyCode, lifecycleOwner)
        // The slot is handed out before loading starts, so the caller holds it even when loadAd
        // answers with an error at once.
        statusCallback.accept(slotInfo)
        return loadAd(slotInfo, activityHost, callback)
    }

    /**
     * 加载原生广告
     * @param keyCode 广告位标识
     * @param viewHost 视图容器
     * @param lifecycleOwner 生命周期所有者
     * @param viewFactory 视图工厂
     * @param rank 排名
     * @param depth 深度
     * @param callback 加载结果回调
     */
    fun loadNativeAd(
        keyCode: String,
        viewHost: ViewHost,
        lifecycleOwner: LifecycleOwner? = null,
        viewFactory: ViewFactory? = null,
        rank: Int = 320,
        depth: Int = 0,
        callback: Consumer<AdResult<AdSlotInfo>>
    ): Filter? {
        // With the defaults, a call passing only key code, host and callback gets rank 320, index
        // 0, and no lifecycle owner or view factory.
        val slotInfo = AdSlotInfo(keyCode, lifecycleOwner, viewFactory).apply {
            setRank(rank)
            setIndex(depth)
        }
        return loadAd(slotInfo, viewHost, callback)
    }

    /**
     * 加载开屏广告
     * @param keyCode 广告位标识
     * @param activity Activity
     * @param lifecycleOwner 生命周期所有者
     * @param callback 加载结果回调
     */
    fun loadSplashAd(
        keyCode: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer<AdResult<AdSlotInfo>>
    ): Filter? {
        val slotInfo = AdSlotInfo(keyCode, lifecycleOwner)
        val viewHost = ActivityHost(activity)
        return loadAd(slotInfo, viewHost, callback)
    }

    /**
     * 检查广告是否已缓存
     */
    fun isAdCached(keyCode: String): Boolean {
        // Any id above 0 counts as cached; 0, which is also the no-delegate result, and negative
        // ids return false.
        return resolveKeyCode(keyCode) > 0
    }

    /**
     * Requests the ad for the key code and logs the result.
     */
    fun tryShowAd(keyCode: String): Boolean {
        // Returns whatever fetchImage reports, so false when there is no delegate, after the ERROR
        // result has been logged.
        return fetchImage(keyCode) { result -> reportAdEvent(result) }
    }

    /**
     * 加载广告 - 核心方法
     */
    override fun loadAd(
        slotInfo: AdSlotInfo,
        viewHost: ViewHost,
        callback: Consumer<AdResult<AdSlotInfo>>
    ): Filter? {
        LogTag.log(
            StringDecryptor.decrypt2(byteArrayOf(), 220),
            StringDecoder.decode(byteArrayOf(), 154) + slotInfo
        )
        // Reading the delegate into a local keeps the null check and the forwarded call on the
        // same object.
        val current = delegate()
        return if (current != null) {
            current.loadAd(slotInfo, viewHost) { result ->
                dispatchToListeners(callback, result)
            }
        } else {
            // Without a delegate, the caller's callback gets the ERROR result directly, so
            // RouterConfig listeners are not told and no Filter is returned.
            callback.accept(AdResult(slotInfo, AdStatus.ERROR, StringDecryptor.decrypt2(byteArrayOf(), 231)))
            null
        }
    }

    /**
     * 预取图像
     */
    override fun fetchImage(
        keyCode: String,
        callback: Consumer<AdResult<AdSlotInfo>>
    ): Boolean {
        LogTag.log(
            StringDecryptor.decrypt2(byteArrayOf(), 167),
            StringDecryptor.decrypt2(byteArrayOf(), 219) + keyCode
        )
        val current = delegate()
        return if (current != null) {
            current.fetchImage(keyCode, callback)
        } else {
            // The error result carries a new AdSlotInfo built from the key code alone, since no
            // slot exists on this path.
            callback.accept(AdResult(AdSlotInfo(keyCode), AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 117)))
            false
        }
    }

    /**
     * 转换keyCode到ID
     */
    override fun resolveKeyCode(keyCode: String): Int {
        LogTag.log(
            StringDecryptor.decrypt2(byteArrayOf(), 108),
            StringDecoder.decode(byteArrayOf(), 227) + keyCode
        )
        val current = delegate()
        // A missing delegate yields 0, which isAdCached reads as not cached.
        return current?.resolveKeyCode(keyCode) ?: 0
    }

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls share one
         * AdLoader.
         */
        private val instanceLazy = lazy { AdLoader() }

        init {
            // Decodes a string once when the class is loaded; the result is unused
            StringDecryptor.decrypt2(byteArrayOf(), 179)
        }

        @get:JvmName("instance")
        val instance: AdLoader
            get() = resolveInstance()

        fun getInstance(): AdLoader = resolveInstance()

        /**
         * The instance property and getInstance both resolve here, so every companion access path
         * returns the same object.
         */
        fun resolveInstance(): AdLoader = instanceLazy.value

        /**
         * Dispatch callback to all listeners
         */
        private fun dispatchToListeners(
            callback: Consumer<AdResult<AdSlotInfo>>,
            result: AdResult<AdSlotInfo>
        ) {
            // The caller's callback runs before the listeners; if it throws, the listeners for
            // that result are skipped.
            callback.accept(result)
            val listeners = RouterConfig.instance.listeners
            // Listeners are called in the list's iteration order, each with the same result
            // object.
            for (listener in listeners) {
                listener.accept(result)
            }
        }

        /**
         * Log the ad result
         */
        private fun reportAdEvent(result: AdResult<AdSlotInfo>) {
            LogTag.log(
                StringDecryptor.decrypt2(byteArrayOf(), 230),
                StringDecoder.decode(byteArrayOf(), 45) + result
            )
        }
    }
}
