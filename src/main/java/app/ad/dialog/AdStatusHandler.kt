/*
 * Forwards click statuses from a banner ad to the dispatcher and ignores every other status.
 */
package app.ad.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.dispatch.actions.ActionDispatcher

internal val AdStatusHandler: (AdStatus) -> Unit = { _state: AdStatus ->
    when (_state) {
        AdStatus.CLICK -> ActionDispatcher.onBannerAdClick()
        else -> {}
    }
}
