package com.vellafen.apiimpl.ad

import ad.loader.core.AdLoaderTask
import ad.logger.AdViewHost
import ad.state.model.AdSlotInfo
import ad.state.model.AdSpec
import adsdk.core.AdReporter
import app.ad.nativead.model.AdResult
import app.auth.settings.Consumer
import app.ui.callback.Filter
import app.ui.callback.ViewHost
import com.vellafen.apiimpl.ad.entity.AdStatus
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

    private val closed = AtomicBoolean(false)

    val isClosed: Boolean get() = closed.get()

    /** 在 [frame] 中开始加载；未能开始时返回 false。 */
    abstract fun start(frame: ViewHost): Boolean

    protected abstract fun release()

    protected fun deliver(status: AdStatus, message: String) {
        if (isClosed) return
        status.toApiStatus()?.let { onReady.accept(AdResult(slot, it, message)) }
    }

    override fun close() {
        if (closed.compareAndSet(false, true)) release()
    }
}

/** 通过 [AdLoaderTask] 加载，加载成功后由 SDK 把广告展示到 [AdViewHost]。 */
class AdSession(
    slot: AdSlotInfo,
    spec: AdSpec,
    onReady: Consumer<AdResult<AdSlotInfo>>
) : AbstractSession(slot, spec, onReady) {

    private val host = AdViewHost()

    private val task = AdLoaderTask(slot, spec) { status, message -> onStatus(status, message) }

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
            AdStatus.LOAD_SUCCESS -> task.getLoadedAd()?.let {
                AdReporter.getInstance().showAd(it.adParam, host, task)
            }
            AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> close()
            else -> {}
        }
    }

    override fun release() {
        task.release()
        host.release()
    }
}
