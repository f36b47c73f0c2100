package app.res

import cn.mtjandroidkc.plpctseasy.R

/** Drawables of the action list rows (app.ui.items2.ItemAdapter). */
object DrawableIds {
    /** The arrow a row without detail text shows. */
    val emptyIcon: Int get() = R.drawable.action_item_arrow
}
