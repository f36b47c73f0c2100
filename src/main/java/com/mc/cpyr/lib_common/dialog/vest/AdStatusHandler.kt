/*
 * A single shared callback for ad status changes, passed by the award dialog when it shows its ad.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusHandler : (AdStatus) -> Unit {
    override fun invoke (status: AdStatus) {
    }

    companion object {
        val instance = AdStatusHandler()
    }
}
