/*
 * Turns content feed items loaded through NativeCPUManager into ShareData entries, and passes load
 * results and user events to the rest of the app. CpuAdListener gets the load callback, runs
 * convert on the items, and hands at most one Result2 to its consumer. Each converted item other
 * than type 5 carries a views Consumer. When that Consumer is given ShareViews, it binds the view
 * for interaction to a new CpuStatusListener. Both listeners look up a ShareListener lazily from
 * RequestConfig, by slot id or by view name, and pass show and click events to it. Their other
 * callbacks only log.
 */
package ads.cpu.feed

import android.content.Context
import ad.state.model.AdSlotInfo
import app.auth.settings.Consumer
import app.auth.settings.Result2
import app.cache.log.LogWrapper
import app.cache.util.AppContextHolder
import app.fragment.navigation.FragmentKey
import app.fragment.navigation.RequestConfig
import app.social.model.ShareData
import app.social.model.ShareKey
import app.social.model.ShareListener
import app.social.model.ShareViews
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.concurrent.atomic.AtomicBoolean

object CpuFeedAds {

    init {
        // result unused; the call is made only for its side effects
        StringDecryptor.decrypt(byteArrayOf(), 3)
    }

    /**
     * Reached only through the views Consumer that convert sets. The ShareViews name becomes the
     * CpuStatusListener key, so events for this item go to the ShareListener registered under that
     * name.
     */
    private fun registerViews(data: IBasicCPUData, shareData: ShareData, shareViews: ShareViews) {
        data.registerViewForInteraction(
            shareViews.view,
            shareViews.primaryViews,
            shareViews.secondaryViews,
            CpuStatusListener(shareViews.view.context, shareViews.name, shareData)
        )
    }

    /**
     * Returns a new list with at most one entry per input item, in input order. Items are dropped
     * only by the config check on their type.
     */
    fun convert(shareKey: ShareKey, ads: List<IBasicCPUData>?): List<ShareData> {
        val list: MutableList<ShareData> = arrayListOf()
        // Null and empty input both give an empty list rather than an error.
        if (ads.isNullOrEmpty()) return list
        for (basicCPUData in ads) {
            LogWrapper.log(
                FragmentKey.instance, StringDecoder.decode(byteArrayOf(), 228),
                StringDecryptor.decrypt(byteArrayOf(), 156) + basicCPUData.title +
                    StringDecoder.decode(byteArrayOf(), 39) + basicCPUData.type
            )
            val type = basicCPUData.type
            // this content type is skipped unless the config enables it
            if (type == StringDecryptor.decrypt(byteArrayOf(), 17) && !RequestConfig.instance.isEnabled) continue
            val shareData = ShareData()
            shareData.url = basicCPUData.title
            shareData.label = basicCPUData.desc
            shareData.summary = basicCPUData.author
            shareData.category = basicCPUData.updateTime
            shareData.link = basicCPUData.contentClickUrl
            shareData.content = StringDecryptor.decrypt(byteArrayOf(), 28)
            shareData.checked = basicCPUData.isNeedDownloadApp
            shareData.subtitle = basicCPUData.baiduLogoUrl
            shareData.imageUrl = basicCPUData.brandName
            shareData.reserveLong(basicCPUData.hotId)
            shareData.title = basicCPUData.hotWord
            // The prefixed string is reserved only when image is non-null, so a null image adds
            // nothing.
            basicCPUData.image?.apply { shareData.reserveString(StringDecoder.decode(byteArrayOf(), 163) + this) }
            shareData.reserveDouble(basicCPUData.score)
            shareData.key = shareKey
            // Three constant type strings map to types 5, 3 and 4. Any other type gets 1 if it has
            // image tags and 0 otherwise.
            when (type) {
                StringDecryptor.decrypt(byteArrayOf(), 182) -> {
                    shareData.type = 5
                }
                StringDecryptor.decrypt(byteArrayOf(), 118) -> {
                    shareData.type = 3
                    // Type 3 uses a one-element list holding the thumbnail instead of the image
                    // lists.
                    shareData.tags = mutableListOf(basicCPUData.thumbUrl)
                }
                StringDecryptor.decrypt(byteArrayOf(), 27) -> {
                    // imageUrls is used first, and smallImageUrls is the fallback when imageUrls
                    // is null or empty. The fallback itself may be null or empty.
                    shareData.tags = if (basicCPUData.imageUrls.isNullOrEmpty()) {
                        basicCPUData.smallImageUrls
                    } else {
                        basicCPUData.imageUrls
                    }
                    shareData.type = 4
                }
                else -> {
                    val tags = if (basicCPUData.imageUrls.isNullOrEmpty()) {
                        basicCPUData.smallImageUrls
                    } else {
                        basicCPUData.imageUrls
                    }
                    // Example: imageUrls is empty and smallImageUrls holds 3 URLs, so tags has 3
                    // entries and type is 1. If both are null, tags is null, count is 0 and type
                    // is 0.
                    val count = tags?.size ?: 0
                    shareData.tags = tags
                    shareData.type = if (count > 0) 1 else 0
                }
            }
            // Type 5 entries get no views Consumer, so they are never bound and no
            // CpuStatusListener is ever created for them.
            if (shareData.type != 5) {
                // Binding is deferred. The closure keeps this item and its ShareData, and it
                // registers only when the caller passes in the views it built.
                shareData.views = Consumer {
                    registerViews(basicCPUData, shareData, it)
                }
            }
            list.add(shareData)
        }
        return list
    }

    /**
     * slotId picks the ShareListener for page events, and consumer receives the single load
     * outcome.
     */
    class CpuAdListener(
        private val slotId: String,
        private val shareKey: ShareKey,
        private val consumer: Consumer<Result2<List<ShareData>>>
    ) : NativeCPUManager.CPUAdListener {
        /**
         * Shared by onAdError and onAdLoaded. compareAndSet lets only the first of them, on any
         * thread, reach the consumer.
         */
        private val called = AtomicBoolean(false)
        override fun onAdError(message: String?, status: Int) {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecryptor.decrypt(byteArrayOf(), 92),
                StringDecoder.decode(byteArrayOf(), 152) + message +
                    StringDecoder.decode(byteArrayOf(), 194) + status
            )
            // Errors are always logged, but only the first outcome is delivered.
            if (called.compareAndSet(false, true)) {
                // A null message is replaced by a constant fallback so the result always carries
                // text.
                consumer.accept(Result2.create(status, message ?: StringDecryptor.decrypt(byteArrayOf(), 146)))
            }
        }

        override fun onAdLoaded(ads: MutableList<IBasicCPUData>?) {
            if (called.compareAndSet(false, true)) {
                // An empty load is reported as a message-only result and never reaches convert.
                if (ads.isNullOrEmpty()) {
                    consumer.accept(Result2.create(message = StringDecoder.decode(byteArrayOf(), 133)))
                } else {
                    // The result may still be empty. Example: 3 items, all of the type that is
                    // skipped while config is disabled, give loading(emptyList).
                    val shareDataList = convert(shareKey, ads)
                    LogWrapper.log(
                        FragmentKey.instance,
                        StringDecryptor.decrypt(byteArrayOf(), 104),
                        StringDecryptor.decrypt(byteArrayOf(), 69) + shareDataList.size
                    )
                    consumer.accept(Result2.loading(shareDataList))
                }
            }
        }

        /**
         * Only logs; nothing is forwarded.
         */
        override fun onDisLikeAdClick(reason: Int, message: String?) {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecoder.decode(byteArrayOf(), 130),
                StringDecoder.decode(byteArrayOf(), 22) + reason +
                    StringDecoder.decode(byteArrayOf(), 174) + message
            )
        }

        override fun onExitLp() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecryptor.decrypt(byteArrayOf(), 39),
                StringDecoder.decode(byteArrayOf(), 159)
            )
            // Passes a blank ShareData with the app context. Nothing happens if no entry exists
            // for slotId.
            shareListener?.onShareStart(AppContextHolder.context, ShareData())
        }

        /**
         * The lookup runs on first access, and its result, null included, is cached for this
         * listener.
         */
        private val listenerLazy = lazy { RequestConfig.instance.findEntry(slotId) }
        /**
         * Must stay below listenerLazy, because the delegate reads it while the object is being
         * constructed.
         */
        private val shareListener: ShareListener? by listenerLazy

        override fun onLpCustomEventCallBack(
            data: HashMap<String, Any>?,
            back: NativeCPUManager.DataPostBackListener?
        ) {
            // Acts only when the first entry holds the expected value and the second entry holds
            // its expected value. In every other case the callback does nothing.
            if (data?.get(StringDecryptor.decrypt(byteArrayOf(), 203)) != StringDecoder.decode(byteArrayOf(), 86)) return
            if (data?.get(StringDecoder.decode(byteArrayOf(), 9)) == StringDecryptor.decrypt(byteArrayOf(), 96)) {
                // Reported as a click with a fixed AdSlotInfo and the app context, not the page
                // context.
                shareListener?.onShareClick(
                    AppContextHolder.context, AdSlotInfo(StringDecryptor.decrypt(byteArrayOf(), 150))
                )
            }
        }

        /**
         * Only logs; nothing is forwarded.
         */
        override fun onVideoDownloadFailed() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecryptor.decrypt(byteArrayOf(), 13),
                StringDecryptor.decrypt(byteArrayOf(), 242)
            )
        }

        override fun onVideoDownloadSuccess() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecoder.decode(byteArrayOf(), 240),
                StringDecryptor.decrypt(byteArrayOf(), 190)
            )
        }

    }

    /**
     * One instance is made per bound view. name keys the ShareListener lookup, and shareData
     * decides whether an event is reported as a click or a show.
     */
    class CpuStatusListener(
        val context: Context,
        val name: String,
        private val shareData: ShareData
    ) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * Each instance does its own cached lookup by name.
         */
        private val listenerLazy = lazy { RequestConfig.instance.findEntry(name) }
        private val shareListener: ShareListener? by listenerLazy

        /**
         * Only logs; nothing is forwarded.
         */
        override fun onAdDownloadWindowShow() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecryptor.decrypt(byteArrayOf(), 170),
                StringDecoder.decode(byteArrayOf(), 21)
            )
        }

        override fun onAdStatusChanged(slogan: String?, status: Int) {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecoder.decode(byteArrayOf(), 91),
                StringDecryptor.decrypt(byteArrayOf(), 164) + slogan +
                    StringDecryptor.decrypt(byteArrayOf(), 97) + status
            )
        }

        /**
         * For one notification type, type 4 items report a click with a fixed slot info and all
         * other items report a show with their own ShareData. Every type is logged afterwards.
         */
        override fun onNotifyPerformance(type: String?) {
            if (type == StringDecoder.decode(byteArrayOf(), 254)) {
                if (shareData.type == 4) {
                    shareListener?.onShareClick(
                        context,
                        AdSlotInfo(StringDecryptor.decrypt(byteArrayOf(), 224))
                    )
                } else {
                    shareListener?.onShareShow(context, shareData)
                }
            }
            LogWrapper.log(
                FragmentKey.instance,
                StringDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 79) + type
            )
        }

        /**
         * Only logs, as do the permission-show and privacy callbacks below.
         */
        override fun onPermissionClose() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecoder.decode(byteArrayOf(), 117),
                StringDecryptor.decrypt(byteArrayOf(), 168)
            )
        }

        override fun onPermissionShow() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecryptor.decrypt(byteArrayOf(), 79),
                StringDecoder.decode(byteArrayOf(), 25)
            )
        }

        override fun onPrivacyClick() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecryptor.decrypt(byteArrayOf(), 47),
                StringDecryptor.decrypt(byteArrayOf(), 8)
            )
        }

        override fun onPrivacyLpClose() {
            LogWrapper.log(
                FragmentKey.instance,
                StringDecryptor.decrypt(byteArrayOf(), 233),
                StringDecoder.decode(byteArrayOf(), 36)
            )
        }
    }
}
