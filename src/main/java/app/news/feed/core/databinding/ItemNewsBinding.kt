/*
 * Holds the item_news row's URL text, summary text and image, each looked up once by id under the
 * row's root.
 */
package app.news.feed.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/item_news (app.ui.fontscale.items.NewsItemAdapter). */
class ItemNewsBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * Kotlin runs these initializers in declaration order, after RootBinding's constructor has
     * returned.
     */
    val urlText: TextView = root.findViewById(R.id.news_url_text)

    val summaryText: TextView = root.findViewById(R.id.news_summary_text)

    val newsImage: ImageView = root.findViewById(R.id.news_image)
}
