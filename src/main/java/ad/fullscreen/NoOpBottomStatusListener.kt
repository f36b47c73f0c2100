/*
 * Ignores every status, including null; it is AdFragment's default bottom listener.
 */
package ad.fullscreen

import app.auth.settings.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 用于底部广告的无操作状态监听器。
 */
object NoOpBottomStatusListener : Consumer<AdStatus> {
    override fun accept(value: AdStatus?) = Unit
}
