/*
 * Shows ShareData items as news rows. The adapter inflates item_news for each holder. Each bind
 * fills the URL and summary text, loads the image from the first tag, then passes the holder's
 * ShareViews to the item's views callback.
 */
package app.ui.fontscale.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.social.model.ShareData
import app.social.model.ShareViews
import app.ui.binding.BindingAdapter
import app.news.hot.fragment.LayoutIds
import app.news.feed.core.databinding.ItemNewsBinding

class NewsItemAdapter(private val title: String) : BindingAdapter<ShareData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.item_news, parent, false)
        return NewsItemViewHolder(view)
    }

    /**
     * Inner so the holder can read the adapter's title when building shareViews.
     */
    inner class NewsItemViewHolder(itemView: View) : BindingViewHolder<ShareData, ItemNewsBinding>(itemView) {

        // Built on first use from the title, the root view and the item's views.
        val shareViews by lazy {
            ShareViews(
                title,
                itemView.rootView,
                arrayListOf(binding.urlText, binding.summaryText, binding.newsImage),
                arrayListOf()
            )
        }

        override fun bindItem(item: ShareData) {
            binding.urlText.text = item.url
            binding.summaryText.text = item.summary
            val tags = item.tags
            // A null or empty tag list falls back to an empty string, which is still passed to
            // loadImageSafe.
            val tag = if (!tags.isNullOrEmpty()) tags[0] else ""
            val loader = ImageLoader.getInstance()
            loader.loadImageSafe(binding.newsImage, tag)
            // The lazy ShareViews is built once per holder, so rebinding a recycled holder passes
            // the same object again; a null views skips the call.
            item.views?.accept(shareViews)
        }
    }
}
