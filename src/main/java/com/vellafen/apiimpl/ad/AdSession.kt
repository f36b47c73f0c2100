/*
 * Runs one ad-slot request. AbstractSession holds the slot, spec and result consumer plus a
 * once-only closed flag, while AdSession loads through AdLoaderTask and shows through AdViewHost.
 * Each loader status goes to onStatus, which reports it through deliver, asks AdReporter to show
 * the loaded ad on LOAD_SUCCESS, and closes on SHOW_FAILED, CLOSE or ERROR. The SDK hands its ad
 * view to TemplateHost, which wraps it in ShownAdViewHolder and adds the template built from it to
 * the host. After close, release has run once and no status reaches onReady.
 */
package com.vellafen.apiimpl.ad

import ad.loader.core.AdLoaderTask
import ad.logger.AdViewHost
import ad.state.model.AdSlotInfo
import ad.state.model.AdSpec
import ad.lifecycle.state.AdTracker
import adsdk.callback.AdView
import adsdk.core.AdReporter
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.nativead.model.NativeAdInfo
import app.ad.view.base.AdViewHolder
import app.ad.nativead.model.AdResult
import app.auth.settings.Consumer
import app.ui.callback.Filter
import app.ui.callback.ViewHost
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一次广告位请求（app.ad.session.AdSessionFactory 创建）：加载 [slot] 的广告并展示到宿主，把状态交给 [onReady]；
 * [close] 后不再回报。
 */
abstract class AbstractSession(
    val slot: AdSlotInfo,
    val spec: AdSpec,
    private val onReady: Consumer<AdResult<AdSlotInfo>>
) : Filter {

    /**
     * Goes from false to true once, so release runs at most once even when close is called again
     * or from several threads.
     */
    private val closed = AtomicBoolean(false)

    val isClosed: Boolean get() = closed.get()

    /** 在 [frame] 中开始加载；未能开始时返回 false。 */
    abstract fun start(frame: ViewHost): Boolean

    protected abstract fun release()

    protected fun deliver(status: AdStatus, message: String) {
        // Statuses after close are dropped, and so are statuses whose toApiStatus is null, such as
        // LOADING or LOAD_FAILED.
        if (isClosed) return
        status.toApiStatus()?.let { onReady.accept(AdResult(slot, it, message)) }
    }

    override fun close() {
        if (closed.compareAndSet(false, true)) release()
    }
}

/** 通过 [AdLoaderTask] 加载，加载成功后由 SDK 把广告放进广告位的模板（[TemplateHost]），再展示到 [AdViewHost]。 */
class AdSession(
    slot: AdSlotInfo,
    spec: AdSpec,
    onReady: Consumer<AdResult<AdSlotInfo>>
) : AbstractSession(slot, spec, onReady) {

    private val host = AdViewHost()

    private val task = AdLoaderTask(slot, spec) { status, message -> onStatus(status, message) }

    /**
     * A null value leaves the host's current view host attached; only a non-null one is attached.
     */
    override var source: ViewHost?
        get() = host.currentDelegate()
        set(value) {
            value?.let { host.attach(it) }
        }

    override fun start(frame: ViewHost): Boolean {
        host.attach(frame)
        task.load()
        return true
    }

    private fun onStatus(status: AdStatus, message: String) {
        if (isClosed) return
        deliver(status, message)
        when (status) {
            // LOAD_SUCCESS is delivered before the show starts, so onReady sees it first; with no
            // loaded ad nothing is shown.
            AdStatus.LOAD_SUCCESS -> task.getLoadedAd()?.let {
                AdReporter.getInstance().showAd(it.adParam, TemplateHost(it.adParam), task)
            }
            // Each of these ends the session: the task and host are released, and later statuses
            // are dropped.
            AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> close()
            else -> {}
        }
    }

    override fun release() {
        task.release()
        host.release()
    }

    /** Where the SDK puts the ad's view: into the slot's template (AdViewHolder.createAdView), which goes into the host. */
    private inner class TemplateHost(private val param: ADParam) : AdView {
        override fun getParent(): ViewGroup? = host.getParent()

        override fun getActivity(): Activity? = host.getActivity()

        override fun addADView(view: View?, position: String?) {
            // A null view throws, with the SDK's position string as the message.
            val holder = ShownAdViewHolder(param, view ?: throw Exception(position))
            host.addADView(holder.createAdView(slot, host, null), holder.getType())
        }
    }
}

/** The SDK's loaded ad [param], shown as [adView]: what the slot's template binds; a tap on the template taps the ad. */
private class ShownAdViewHolder(private val param: ADParam, private val adView: View) : AdViewHolder() {

    override fun getType(): String = param.getType()

    /**
     * Counts as available only while the ad view sits in a parent.
     */
    override fun isAvailable(): Boolean = adView.parent != null

    override fun createConfig(context: Context, adId: String, lifecycleOwner: LifecycleOwner, adTracker: AdTracker?) =
        NativeAdInfo(0, "", "", adView, 1, null, "", "", null).apply {
            clickListener = View.OnClickListener { adView.performClick() }
        }
}
