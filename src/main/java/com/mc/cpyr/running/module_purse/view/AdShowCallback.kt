/*
 * Reports an ad show to AppSession on SHOW_SUCCESS and ignores every other AdStatus value passed
 * in.
 */
package com.mc.cpyr.running.module_purse.view

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.cache.debug.AppSession

object AdShowCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        when(status) {
            AdStatus.SHOW_SUCCESS -> AppSession.trackAdShow()
            else -> {

            }
        }
    }
}
