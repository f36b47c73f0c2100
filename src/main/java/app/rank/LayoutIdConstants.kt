/*
 * Exposes the two rank row layout ids as getters reading R.layout.
 */
package app.rank

import cn.mtjandroidkc.plpctseasy.R

/** The rows of app.rank.ui.RankAdapter. */
object LayoutIdConstants {
    val TOP_RANK_ITEM: Int get() = R.layout.rank_top_item
    val RANK_ITEM: Int get() = R.layout.rank_item
}
