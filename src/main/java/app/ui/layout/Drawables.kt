package app.ui.layout

import cn.mtjandroidkc.plpctseasy.R

/** The check marks of the withdrawal amount rows (app.ui.adapter2.ItemAdapter). */
object Drawables {
    val checked: Int get() = R.drawable.withdraw_checked
    val unchecked: Int get() = R.drawable.withdraw_unchecked
}
