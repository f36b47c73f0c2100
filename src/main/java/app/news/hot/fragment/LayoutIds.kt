/*
 * Exposes thirteen layout resource ids as read-only properties, each a getter that returns the
 * R.layout constant on every read rather than a stored copy.
 */
package app.news.hot.fragment

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the news screens, their rows (app/ui/fontscale/items) and the hot-news widget. */
object LayoutIds {
    val font_preview_item: Int get() = R.layout.font_preview_item
    val images_item: Int get() = R.layout.images_item
    val item_news: Int get() = R.layout.item_news
    val FONT_SCALE_SAMPLE_ITEM: Int get() = R.layout.font_scale_sample_item
    /**
     * Property names do not always match the resource: widget_hot_news reads news_widget_hot and
     * PAGE reads news_page.
     */
    val widget_hot_news: Int get() = R.layout.news_widget_hot
    val item_hot_news: Int get() = R.layout.news_item_hot
    val list_fragment: Int get() = R.layout.news_list_fragment
    val hotInput: Int get() = R.layout.news_hot_input
    val ACTIVITY_FUNK: Int get() = R.layout.news_activity_funk
    val fragmentNewsList: Int get() = R.layout.news_fragment_news_list
    val categoryPager: Int get() = R.layout.news_category_pager
    val PAGE: Int get() = R.layout.news_page
    val contentLayout: Int get() = R.layout.news_content
}
