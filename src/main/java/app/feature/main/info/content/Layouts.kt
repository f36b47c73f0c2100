package app.feature.main.info.content

import cn.mtjandroidkc.plpctseasy.R

/** Item layouts of the sleep history list (MultiItemAdapter). */
object Layouts {
    val itemSingleText: Int get() = R.layout.item_single_text
    val itemTitleDescription: Int get() = R.layout.item_title_description
    val itemStatic: Int get() = R.layout.item_static
}
