package app.common.core.base

import cn.mtjandroidkc.plpctseasy.R

/** Texts of the money-task dialog. */
object FeatureSwitch {
    /** Shown when the task's video could not be had. */
    val errorMessage: Int get() = R.string.cornucopia_ad_failed
}
