package app.menu

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the wallet page's menu rows (app/menu/adapter). */
object ViewIds {
    val ICON: Int get() = R.id.menu_icon
    val TITLE: Int get() = R.id.menu_title
    val SUBTITLE: Int get() = R.id.menu_subtitle
}
