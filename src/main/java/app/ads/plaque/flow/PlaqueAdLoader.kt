/*
 * Supplies the fragment for a plaque ad route, but only when the ad unit already has a cached ad.
 * The route label is mapped to an ad unit id, and the cache check reports an event. A cache miss
 * triggers a show attempt and then an exception. On a hit, an AdFragment is built whose status
 * updates feed an observer that tracks close, click and show-success events under the route name.
 */
package app.ads.plaque.flow

import androidx.fragment.app.Fragment
import app.startup.event.EventReporter
import app.common.event.TrackerBridge
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute
import app.task.dispatch.NameMap
import ad.loader.bridge.AdLoader
import ad.loader.bridge.RouterConfig as AdSlot
import app.ad.flow.fragment.AdFragment
import app.auth.settings.Consumer
import ad.state.model.AdStatusObserver
import app.util.text.codec.strings.ByteStringDecoder
import app.util.crypto.StringDecryptor
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException

class PlaqueAdLoader : FragmentProvider {

    /**
     * 事件上报
     */
    private fun isAdAvailable(adUnitId: String, extras: FlowPath): Boolean {
        // The cache state decides both which event name is reported and the return value.
        val isCache = AdLoader.getInstance().isAdCached(adUnitId)
        val flowKey = extras.getFlowKey()
        // Falls back to a decrypted constant when the router has no entry for this unit.
        val adType = AdSlot.getInstance().findEntry(adUnitId)?.type ?: StringDecryptor.decrypt(byteArrayOf(), 34)
        val event = if (isCache) StringDecryptor.decrypt(
            byteArrayOf(
                0x61, 0x67, 0x39, 0x38, 0x0A
            ), 19
        ) else StringDecryptor.decrypt(
            byteArrayOf(
                0x77, 0x4B, 0x38, 0x3D, 0x0A
            ), 174
        )
        val bundle = StringDecryptor.decrypt(byteArrayOf(), 248)
        EventReporter.reportEvent(flowKey, event, adUnitId, adType, bundle)
        return isCache
    }

    /**
     * Marks the state as loading and unflagged, then signals it visible.
     */
    override fun bindState(state: FragmentState) {
        state.loading = true
        state.flagged = false
        state.onVisibilityChanged(true)
    }

    override fun createFragment(pageRoute: PageRoute): Fragment {
        val path = pageRoute.toFlowPath()
        // The ad unit id comes from the route label through NameMap.
        val adUnitId = NameMap.lookup(pageRoute.route.label)
        // On a cache miss no fragment is returned, so callers must handle AdsException with code
        // 211. tryShowAd is still called before the throw.
        if (!isAdAvailable(adUnitId, path)) {
            AdLoader.getInstance().tryShowAd(
                adUnitId
            )
            throw AdsException(
                211, adUnitId + ByteStringDecoder.decode(
                    byteArrayOf(), 167
                )
            )
        }

        // Each handled callback except onError adds a tracking event keyed by the route name,
        // after the base behaviour has run.
        val adAction = object : AdStatusObserver() {

                override fun onClose() {
                    super.onClose()
                    TrackerBridge.trackEvent(
                        pageRoute.name, mapOf(
                            StringDecryptor.decrypt(byteArrayOf(), 0) to
                                    ByteStringDecoder.decode(byteArrayOf(), 237)
                        )
                    )
                }

                override fun onError() {
                    super.onError()
                }

                override fun onClick() {
                    super.onClick()
                    TrackerBridge.trackEvent(
                        pageRoute.name, mapOf(
                            StringDecryptor.decrypt(byteArrayOf(), 214) to
                                    ByteStringDecoder.decode(byteArrayOf(), 244)
                        )
                    )
                }

                override fun onShowSuccess() {
                    super.onShowSuccess()
                    TrackerBridge.trackEvent(
                        pageRoute.name, mapOf(
                            StringDecryptor.decrypt(byteArrayOf(), 226) to
                                    ByteStringDecoder.decode(byteArrayOf(), 74)
                        )
                    )
                }
            }
        // Status values from the fragment reach the observer through onChanged.
        return AdFragment.newInstance(adUnitId, Consumer { adAction.onChanged(it) })
    }
}
