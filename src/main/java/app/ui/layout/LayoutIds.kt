package app.ui.layout

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the withdrawal rows (app/ui/adapter2). */
object LayoutIds {
    /** An amount to withdraw (ItemAdapter). */
    val item: Int get() = R.layout.withdraw_amount_item

    /** A past withdrawal (StatusAdapter). */
    val status: Int get() = R.layout.withdraw_status_item
}
