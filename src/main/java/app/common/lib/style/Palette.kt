package app.common.lib.style

import cn.mtjandroidkc.plpctseasy.R

/** Colour resources of the phrase pages. */
object Palette {
    @JvmStatic
    val statusBar: Int
        get() = R.color.status_bar
}
