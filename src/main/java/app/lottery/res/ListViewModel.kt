/*
 * Forwards the ResidueDegreeView styleable array and its two attribute indexes as getters, so
 * widget code reads them through this object.
 */
package app.lottery.res

import cn.mtjandroidkc.plpctseasy.R

/** Styleable attributes of the lottery widgets. */
object ListViewModel {
    val ResidueDegreeView: IntArray get() = R.styleable.ResidueDegreeView
    val ResidueDegreeView_autoNum: Int get() = R.styleable.ResidueDegreeView_autoNum
    val ResidueDegreeView_autoLottery: Int get() = R.styleable.ResidueDegreeView_autoLottery
}
