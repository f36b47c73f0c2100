package app.ui.fontscale.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.hot.fragment.R
import app.news.hot.fragment.databinding.ItemBinding
import app.social.model.ShareData
import app.social.model.ShareViews
import app.ui.binding.BindingAdapter

/**
 * Delegate for rendering simple text items.
 *
 * It extends [BindingAdapter] to provide type-safe view binding; each holder builds
 * its [ShareViews] lazily.
 *
 * @param title Passed to every [ShareViews] built by the holders
 */
class TextItemDelegate(val title: String) : BindingAdapter<ShareData>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val  itemView =  inflater.inflate(R.layout.item_share_text, group, false)
        return TextViewHolder(itemView)
    }

    /**
     * View holder for text items.
     *
     * Fills the three text views of the item and hands its lazily built
     * [ShareViews] to the item's consumer.
     *
     * @property itemView The root view of the text item layout
     */
    inner class TextViewHolder(itemView: View) : BindingAdapter.BindingViewHolder<ShareData, ItemBinding>(itemView) {
        val lazyState = lazy {
            ShareViews(
                title,
                itemView.rootView,
                arrayListOf<View>(binding.title, binding.summary, binding.subtitle),
                arrayListOf()
            )
        }

        override fun bind(item: ShareData) {
            binding.title.text = item.title
            binding.summary.text = item.summary
            binding.subtitle.text = item.subtitle
            item.views?.accept(getState())
        }

        /**
         * Gets the lazy-initialized [ShareViews].
         *
         * @return The [ShareViews] built on first use
         */
        fun getState(): ShareViews = lazyState.value
    }
}
