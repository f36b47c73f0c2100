package app.module.main.ad

import cn.mtjandroidkc.plpctseasy.R

/** Layout ids of the ad helpers (ad.display.AdManager). */
object LayoutIds {
    val toastLayout: Int get() = R.layout.ads_toast
}
