package app.module.main.ad

import cn.mtjandroidkc.plpctseasy.R

/** Style ids of the ad views (ad.display.AdViewHolder). */
object StyleIds {
    val adTitleText: Int get() = R.style.AdTitleText
}
