/*
 * Accepts any AdStatus and does nothing, leaving ad outcomes untracked.
 */
package com.mc.cpyr.running.module_purse.view

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusIgnorer : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}
