package app.res

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the action list rows (app.ui.items2.ItemAdapter): the clickable row, its title and its detail. */
object ViewIds {
    val createViewModel: Int get() = R.id.action_item_row
    val FACTORY: Int get() = R.id.action_item_title
    val adapterLazy: Int get() = R.id.action_item_detail
}
