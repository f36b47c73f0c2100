package app.menu

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the wallet page's menu rows (app/menu/adapter). */
object LayoutIds {
    val MENU_ITEM: Int get() = R.layout.menu_item
    val SHORTCUT_ITEM: Int get() = R.layout.shortcut_item
}
