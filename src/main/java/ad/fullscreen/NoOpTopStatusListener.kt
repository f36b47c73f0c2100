/*
 * Ignores every status, including null; it is AdFragment's default top listener.
 */
package ad.fullscreen

import app.auth.settings.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 用于顶部广告的无操作状态监听器。
 */
object NoOpTopStatusListener : Consumer<AdStatus> {
    override fun accept(value: AdStatus?) = Unit
}
