package app.ui.layout

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the withdrawal rows (app/ui/adapter2). */
object ViewIds {
    val clickArea: Int get() = R.id.withdraw_click_area
    val title: Int get() = R.id.withdraw_title
    val amount: Int get() = R.id.withdraw_amount
    val statusText: Int get() = R.id.withdraw_status_text
}
