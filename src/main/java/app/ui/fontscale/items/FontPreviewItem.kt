/*
 * Binds a ShareData entry into a RecyclerView row with a title, a summary and one image.
 * PreviewHolder fills the text, uses the first tag as the image URL, and passes the holder's
 * ShareViews to the entry's views consumer.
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
import app.news.hot.fragment.databinding.FontPreviewBinding

class FontPreviewItem(
    val title: String
) : BindingAdapter<ShareData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.font_preview_item, parent, false)
        return PreviewHolder(view)
    }

    inner class PreviewHolder(itemView: View) :
        BindingViewHolder<ShareData, FontPreviewBinding>(itemView) {

        /**
         * This is built on first read, inside bindItem, so binding is ready by then. The same
         * instance is reused on every rebind of this holder.
         */
        private val itemLazy = lazy {
            ShareViews(
                title,
                itemView.rootView,
                arrayListOf(binding.titleText, binding.image, binding.summaryText),
                arrayListOf()
            )
        }

        val item: ShareViews
            get() = itemLazy.value

        override fun bindItem(item: ShareData) {
            binding.titleText.text = item.title
            binding.summaryText.text = item.summary

            // The URL stays empty unless tags has at least one entry.
            var url = ""
            val tags = item.tags
            if (tags?.isNotEmpty() == true){
                url = tags[0]
            }

            ImageLoader.getInstance().loadImageSafe(binding.image, url)
            // this.item is the holder's ShareViews, because the parameter named item shadows it. A
            // null views skips the call.
            item.views?.accept(this.item)
        }
    }
}
