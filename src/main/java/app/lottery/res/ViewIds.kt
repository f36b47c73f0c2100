package app.lottery.res

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the lottery widgets. */
object ViewIds {
    val switch_auto_lottery: Int get() = R.id.switch_auto_lottery
    val tv_residue_num: Int get() = R.id.tv_residue_num
}
