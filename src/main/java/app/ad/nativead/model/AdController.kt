/*
 * Keeps one native ad's slot info, ad data and view, and passes status events on to a consumer.
 * attach stores the view and the consumer. notifyStatus logs every status; on CLOSE or ERROR it
 * calls release and hides the view, then passes an AdResult on. After release the controller reads
 * as closed and holds no view or consumer until attach is called again.
 */
package app.ad.nativead.model

import android.view.View
import ad.state.model.AdSlotInfo
import app.auth.settings.Consumer
import app.cache.log.LogWrapper
import app.core.strings.PrimaryStringDecoder
import app.core.strings.SecondaryStringDecoder
import app.fragment.navigation.FragmentKey
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告控制器
 *
 * 管理广告生命周期，封装了渲染、视图绑定等功能。
 */
abstract class AdController {

    /**
     * 广告会话信息
     */
    lateinit var session: AdSlotInfo

    /**
     * 广告数据
     */
    lateinit var adItem: NativeAdInfo

    /**
     * 广告视图
     */
    var adView: View? = null

    // 是否已关闭
    val closed = AtomicBoolean()

    // 事件消费者
    var eventConsumer: Consumer<AdResult<AdSlotInfo>>? = null

    /**
     * 是否已关闭
     */
    val isClosed: Boolean get() = closed.get()

    /**
     * 处理广告事件
     */
    fun notifyStatus(status: AdStatus, message: String) {
        LogWrapper.log(
            FragmentKey,
            PrimaryStringDecoder.decode(byteArrayOf(), 241),
            SecondaryStringDecoder.decode(byteArrayOf(), 3) + status +
                SecondaryStringDecoder.decode(byteArrayOf(), 170) + message
        )

        // The consumer is read before the switch because release() sets eventConsumer to null.
        // Without this copy the close or error result would never be delivered.
        val consumer = eventConsumer
        when (status) {
            AdStatus.CLOSE, AdStatus.ERROR -> {
                // Read first because release() clears adView. The view is then hidden through this
                // local reference.
                val view = adView
                release()
                view?.visibility = View.GONE
            }
            else -> { /* 不处理 */
            }
        }

        consumer?.accept(AdResult(session, status, message))
    }

    /**
     * 渲染广告视图
     */
    abstract fun render()

    /**
     * 附加视图容器
     */
    fun attach(view: View, consumer: Consumer<AdResult<AdSlotInfo>>) {
        this.adView = view
        this.eventConsumer = consumer
    }

    /**
     * 释放资源
     */
    open fun release() {
        closed.set(true)
        eventConsumer = null
        adView = null
    }

    companion object {
        init {
            // 类初始化时执行字符串解码（结果未使用）
            PrimaryStringDecoder.decode(byteArrayOf(), 108)
        }
    }
}
