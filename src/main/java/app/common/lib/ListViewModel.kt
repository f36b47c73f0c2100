package app.common.lib

import cn.mtjandroidkc.plpctseasy.R

/** Layout ids of the ad pages. */
object ListViewModel {
    val activityAd: Int get() = R.layout.activity_ad
}
