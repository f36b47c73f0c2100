package app.lottery.res

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the lottery widgets. */
object LayoutRes {
    val view_residue_degree: Int get() = R.layout.view_residue_degree
}
