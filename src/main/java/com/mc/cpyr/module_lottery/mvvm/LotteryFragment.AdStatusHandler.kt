/*
 * Banner-ad status sink that deliberately ignores every status it receives.
 */
package com.mc.cpyr.module_lottery.mvvm

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler : (AdStatus) -> Unit {
    override operator fun invoke(status: AdStatus) {
        // 横幅广告的状态回调不做处理
    }
}
