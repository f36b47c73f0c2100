/*
 * Turns top ad statuses into tracking events, each dispatched with the parameters of the flow path
 * it was built with. CLICK and CLOSE each send one event, ERROR sends three in a fixed order, and
 * null or any other status sends nothing. The flow path is fixed at construction, so one instance
 * serves a single route.
 */
package ad.fullscreen

import app.auth.settings.Consumer
import app.common.lib.data.decode.StringDecoder
import app.cache.debug.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * 事件追踪消费者，可拿到页面进入得流程路径参数
 */
class PathTrackConsumer(
    private val flowPath: FlowPath
) : Consumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        status?.let {
            when (it) {
                AdStatus.CLICK -> {
                    EventDispatcher.dispatchEvent(StringDecoder.instance.decryptString119(), flowPath.getParam())
                }

                // One ERROR status fans out into three separate events, all carrying the same path
                // parameters.
                AdStatus.ERROR -> {
                    EventDispatcher.dispatchEvent(StringDecoder.instance.decryptString213(), flowPath.getParam())
                    EventDispatcher.dispatchEvent(StringDecoder.instance.decryptString214(), flowPath.getParam())
                    EventDispatcher.dispatchEvent(StringDecoder.instance.decryptString66(), flowPath.getParam())
                }

                AdStatus.CLOSE -> {
                    EventDispatcher.dispatchEvent(StringDecoder.instance.decryptString137(), flowPath.getParam())
                }

                else -> {
                    // No operation for other statuses
                }
            }
        }
    }
}
