package app.common.lib.res

import cn.mtjandroidkc.plpctseasy.R

/** Colour resources of the game pages. */
object Colors {
    @JvmStatic
    val statusBar: Int
        get() = R.color.status_bar
}
