/*
 * Used as an ad status callback; reports a banner show to ActionDispatcher only on SHOW_SUCCESS
 * and ignores every other status.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.dispatch.actions.ActionDispatcher

object AdStatusHandler : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        if (status == AdStatus.SHOW_SUCCESS) {
            ActionDispatcher.onBannerShow()
        }
    }
}
