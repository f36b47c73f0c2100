package common.ui.core

import cn.mtjandroidkc.plpctseasy.R

/** Themes of the red-packet web dialog (NewsTwoPageFragment). */
object ListViewModel {
    @JvmField val THEME = R.style.RedPacketWebDialog
}
