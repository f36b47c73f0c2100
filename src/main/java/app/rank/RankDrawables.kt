package app.rank

import cn.mtjandroidkc.plpctseasy.R

/** Backgrounds of app.rank.ui.RankAdapter's top rows. */
object RankDrawables {
    val BG_HIGHLIGHT: Int get() = R.drawable.rank_bg_highlight
    val BG_NORMAL: Int get() = R.drawable.rank_bg_normal
}
