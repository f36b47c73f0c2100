package app.news.hot.fragment

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the news rows (app/ui/fontscale/items). */
object LayoutIds {
    val font_preview_item: Int get() = R.layout.font_preview_item
    val images_item: Int get() = R.layout.images_item
    val item_news: Int get() = R.layout.item_news
    val FONT_SCALE_SAMPLE_ITEM: Int get() = R.layout.font_scale_sample_item
}
