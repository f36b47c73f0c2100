/*
 * Routes ad requests from callers to the ad loaders and turns each loader result into callbacks or
 * status values. requestAd is the core: it either fires a fixed sequence of callbacks at once or
 * opens the ad page and maps each AdResult status onto one AdCallback method. loadAd wraps
 * requestAd with a callback that reports an AdStatus back out, and showAdInto sends native-ad
 * statuses straight to the caller. The showing flag and adType are shared mutable state read or
 * written inside the result handler.
 */
package ad.display

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import ad.dialog.fragment.AdManager as DialogAdManager
import ad.loader.bridge.AdLoader
import ad.loader.bridge.RouterConfig as AdSlotRegistry
import app.router.config.host.ViewGroupHostFactory
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.ads.template.ViewFactory
import app.auth.settings.Consumer
import app.cache.util.AppContextHolder
import app.base.log.Logger
import app.base.log.Logger.LoggerChannel
import app.cache.debug.EventDispatcher
import app.cache.debug.DeviceUtils
import app.module.main.ad.LayoutIds
import ui.banner.BannerFragment
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.ad.factory.DefaultViewFactory
import lifecycle.data.FragmentHost
import androidx.fragment.app.FragmentManager

object AdManager {

    /**
     * Read only when a SHOW_SUCCESS result arrives: if true, a toast is shown before onAdExpired;
     * nothing in this object sets it.
     */
    var showing = false
    /**
     * Overwritten on every result with the result data's count, or 0 when the data is null.
     */
    var adType = 0
    /**
     * Custom getter, so the channel is looked up again on every access rather than stored.
     */
    private val handler: LoggerChannel
        get() = Logger.channel(StringDecryptor.decrypt(byteArrayOf(), 204))

    /**
     * The return value is just the debug-mode flag; the slot lookup does not affect it, and the
     * event is recorded only in debug mode.
     */
    fun isAdAvailable(adId: String): Boolean {
        val isDebugMode = DeviceUtils.isDebugMode()
        if (isDebugMode) {
            EventDispatcher.instance.record(
                StringDecryptor.decrypt(
                    byteArrayOf(), 38
                )
            )
        }
        val entry = AdSlotRegistry.getInstance().findEntry(adId)
        entry?.type
        return isDebugMode
    }

    fun createAdFactory(): BannerFragment {
        return BannerFragment()
    }

    /**
     * The container is wrapped into a host first, and each result's status is passed to the caller
     * unchanged.
     */
    fun showAdInto(
        adId: String,
        container: ViewGroup,
        fragment: FragmentHost,
        factory: ViewFactory = DefaultViewFactory(),
        onStatusChanged: (AdStatus) -> Unit,
    ) {
        AdLoader.getInstance().loadNativeAd(
            adId,
            ViewGroupHostFactory.create(container),
            fragment,
            factory,
            callback = object : Consumer<AdResult<AdSlotInfo>> {
                override fun accept(t: AdResult<AdSlotInfo>) {
                    onStatusChanged.invoke(t.status)
                }
            }
        )
    }

    /**
     * Each override calls super first and then reports one fixed status. Combined with the mapping
     * in requestAd, statuses round-trip: a LOAD_SUCCESS result reaches onAdRewarded and goes out
     * again as LOAD_SUCCESS, and NORMAL goes through onAdLoaded and comes back as NORMAL.
     */
    fun loadAd(adId: String, host: FragmentManager, onStatusChanged: (AdStatus) -> Unit) {
        requestAd(adId, object :AdCallbackImpl(){
            override fun onAdLoaded() {
                super.onAdLoaded()
                onStatusChanged.invoke(AdStatus.NORMAL)
            }

            override fun onAdRequested() {
                super.onAdRequested()
                onStatusChanged.invoke(AdStatus.REWARD)
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                onStatusChanged.invoke(AdStatus.LOAD_SUCCESS)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                onStatusChanged.invoke(AdStatus.LOAD_END)
            }

            override fun onClick() {
                super.onClick()
                onStatusChanged.invoke(AdStatus.CLICK)
            }

            override fun onClose() {
                super.onClose()
                onStatusChanged.invoke(AdStatus.CLOSE)
            }

            override fun onError(message: String) {
                super.onError(message)
                onStatusChanged.invoke(AdStatus.ERROR)
            }

            override fun onAdExpired() {
                super.onAdExpired()
                onStatusChanged.invoke(AdStatus.SHOW_SUCCESS)
            }
        })
    }

    fun requestAd(adId: String, callback: AdCallback) {
        // onAdShow is consulted only when isAdAvailable is true. If it then returns false, the
        // three callbacks fire in this order; through loadAd that reports SHOW_SUCCESS, REWARD,
        // then CLOSE. Any other case opens the ad page.
        if (isAdAvailable(adId) && !callback.onAdShow()) {
            callback.onAdExpired()
            callback.onAdRequested()
            callback.onClose()
        } else {
            DialogAdManager.openAdPage(
                AppContextHolder.context,
                adId,
                true,
                object : Consumer<AdResult<AdSlotInfo>> {
                    override fun accept(t: AdResult<AdSlotInfo>) {
                        handler.info(StringDecoder.decode(byteArrayOf(), 233) + t + "]")
                        // Updated before the status dispatch below, so callbacks already see the
                        // new value.
                        adType = t.data?.getCount() ?: 0
                        handler.info(StringDecoder.decode(byteArrayOf(), 53) + adType + "]")
                        // Statuses not listed fall into the empty else branch and produce no
                        // callback.
                        when (t.status) {
                            AdStatus.REWARD -> {
                                callback.onAdRequested()
                            }

                            AdStatus.LOAD_SUCCESS -> {
                                callback.onAdRewarded()
                            }

                            AdStatus.LOAD_END -> {
                                callback.onAdImpression()
                            }

                            AdStatus.SHOW_SUCCESS -> {
                                // The toast is shown before onAdExpired runs.
                                if (showing) {
                                   showToast()
                                }
                                callback.onAdExpired()
                            }

                            AdStatus.CLICK -> {
                                callback.onClick()
                            }

                            AdStatus.CLOSE -> {
                                callback.onClose()
                            }
                            AdStatus.ERROR->{
                                callback.onError(t.message)
                            }
                            AdStatus.NORMAL->{
                                callback.onAdLoaded()
                            }
                            else -> {}
                        }
                    }
                }
            )
        }
    }

    /**
     * Inflates the toast layout with no parent, uses it as the toast's custom view, and shows it
     * centred with no offset for the long duration.
     */
    private fun showToast() {
        val toast = Toast(AppContextHolder.context)
        val layout = LayoutInflater.from(AppContextHolder.context).inflate(
            LayoutIds.toastLayout,
            null
        )
        toast.setView(layout)
        toast.setDuration(Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
