/*
 * Exposes four rank row view ids as getters that read the R.id constant on each call.
 */
package app.rank

import cn.mtjandroidkc.plpctseasy.R

/** The views of app.rank.ui.RankAdapter's rows. */
object RankViewIds {
    val INDICATOR: Int get() = R.id.rankIndicator
    val RANK_TEXT: Int get() = R.id.rankText
    val BACKGROUND: Int get() = R.id.rankBackground
    val TOP_RANK_TEXT: Int get() = R.id.topRankText
}
