package app.common.module.lib

import cn.mtjandroidkc.plpctseasy.R

/** Texts of the cornucopia award dialog. */
object FeatureSwitch {
    /** Shown when the doubling video could not be had. */
    val adFailedTip: Int get() = R.string.cornucopia_ad_failed
}
