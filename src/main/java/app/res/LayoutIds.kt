package app.res

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the settings-style action list (app.ui.items2.ItemAdapter). */
object LayoutIds {
    val listItem: Int get() = R.layout.action_list_item
}
