package app.ad.view.base

import ad.logger.AdViewHost
import ad.state.model.AdSlotInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.ad.nativead.model.NativeAdInfo
import ad.lifecycle.state.AdTracker as AdEventTracker
import app.ads.template.ViewFactory
import app.config.helper.AdManager as AdConfigHelper
import common.ad.factory.DefaultViewFactory
import app.ui.item.SecondItemViewHolder
import app.ui.item.ItemViewHolder
import app.util.crypto.StringDecryptor
import androidx.lifecycle.LifecycleOwner
import app.ad.session.ui.AspectRatioLayout
import java.lang.ref.SoftReference

abstract class AdViewHolder : AdViewListener {

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 132)
        }
    }

    /**
     * A soft reference lets the view be reclaimed under memory pressure; showAd then rebuilds it.
     */
    var viewRef: SoftReference<View>? = null

    /**
     * 返回对应的广告类型
     */
    abstract fun getType(): String

    /**
     * 容器完成布局后调用
     */
    abstract fun isAvailable(): Boolean

    /**
     * 返回广告配置的实现
     */
    abstract fun createConfig(
        context: Context,
        adId: String,
        lifecycleOwner: LifecycleOwner,
        adTracker: AdEventTracker?
    ): NativeAdInfo

    /**
     * Besides the missing-context exception, a null fragment activity fails at the !! as a
     * NullPointerException, which showAd also catches.
     */
    @Throws(Exception::class)
    fun createAdView(adSlot: AdSlotInfo, host: AdViewHost, adTracker: AdEventTracker?): View {
        var context: Context? = host.getContext()
        if (context == null) {
            throw Exception(StringDecryptor.decrypt(byteArrayOf(), 68))
        }
        var config = createConfig(context, adSlot.adId, host.getFragmentActivity()!!, adTracker)
        // With cached ads for this type the linked slot's factory is used. Otherwise a count of 4
        // selects the next slot and any other count the fallback slot, each with its own default.
        var factory: ViewFactory = if (AdConfigHelper.hasCachedAd(this.getType())) {
            adSlot.getLinkedSlot() ?: DefaultViewFactory()
        } else {

            if (config.count == 4) {
                adSlot.getNextSlot() ?: ItemViewHolder()
            } else {
                adSlot.getFallbackSlot() ?: SecondItemViewHolder()
            }
        }
        val container = AspectRatioLayout(context)
        // An already laid-out container with no pending layout gets isAvailable at once. Otherwise
        // the listener removes itself on the first layout change, so isAvailable runs only once.
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            this@AdViewHolder.isAvailable()
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    this@AdViewHolder.isAvailable()
                }
            })
        }
        val view = factory.createView(context, container, config)
        //用容器仲裁填充
        container.setPadding(
            view.paddingStart,
            view.paddingTop,
            view.paddingEnd,
            view.paddingBottom
        )
        //工厂创建的view可能存在边距
        view.setPadding(0, 0, 0, 0)
        // The config's slotIndex, viewIndex and count tell the container where and how to place
        // the content.
        container.addContent(view, config.slotIndex, config.viewIndex, config.count)
        return container
    }

    /**
     * After this, the next showAd builds a fresh view instead of reusing the cached one.
     */
    fun clearViewRef() {
        viewRef = null
    }

    fun showAd(adSlot: AdSlotInfo, host: AdViewHost, adTracker: AdEventTracker?): Boolean {
        var success = true
        try {
            var view = viewRef?.get()
            if (view == null) {
                view = createAdView(adSlot, host, adTracker)
                viewRef = SoftReference(view)
            }
            // Android lets a view have only one parent, so a reused view is detached before it is
            // added to the host.
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            host.addADView(view, this@AdViewHolder.getType())
        } catch (e: Exception) {
            e.printStackTrace()
            if (adTracker != null) {
                adTracker.reportError(e.toString())
            }
            success = false
        }
        return success
    }

}
