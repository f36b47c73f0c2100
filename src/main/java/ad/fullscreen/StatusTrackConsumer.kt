/*
 * Reports a single event, without path parameters, for CLICK and for ERROR, and drops null and
 * every other status. It keeps no state, so one object is shared by every fragment the factory
 * creates. CLOSE is never reported here.
 */
package ad.fullscreen

import app.auth.settings.Consumer
import app.common.lib.data.decode.StringDecoder
import app.cache.debug.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 事件追踪消费者
 */
object StatusTrackConsumer : Consumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        status?.let {
            when (it) {
                AdStatus.CLICK -> {
                    EventDispatcher.report(StringDecoder.instance.decryptString279())
                }

                AdStatus.ERROR -> {
                    EventDispatcher.report(StringDecoder.instance.decryptString127())
                }

                else -> {
                    // No operation for other statuses
                }
            }
        }

    }
}
