/*
 * Binds a ShareData entry into a RecyclerView row with a title, a summary and a three-image strip.
 * ImagesHolder fills the text, treats the tags as image URLs for the strip, and passes a
 * ShareViews object, kept per holder, to the entry's views consumer.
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
import app.news.hot.fragment.databinding.ImagesBinding

class ImagesItem(
    val title: String
) : BindingAdapter<ShareData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.images_item, parent, false)
        return ImagesHolder(view)
    }

    inner class ImagesHolder(itemView: View) :
        BindingViewHolder<ShareData, ImagesBinding>(itemView) {

        /**
         * This is created once per holder on first read in bindItem and reused on every rebind. It
         * lists the title, summary and image strip views.
         */
        private val itemLazy = lazy {
            ShareViews(
                title,
                itemView.rootView,
                arrayListOf(binding.titleText, binding.summaryText, binding.imagesLayout),
                arrayListOf()
            )
        }

        val item: ShareViews
            get() = itemLazy.value

        override fun bindItem(item: ShareData) {
            binding.titleText.text = item.title
            binding.summaryText.text = item.summary

            val urls = item.tags
            // Null or empty tags hide the whole strip. Otherwise tags 0, 1 and 2 go to image1,
            // image2 and image3 in that order.
            if (urls?.isNotEmpty() == true){
                binding.imagesLayout.visibility = View.VISIBLE
                ImageLoader.getInstance().loadImageSafe(binding.image1, urls[0])
                ImageLoader.getInstance().loadImageSafe(binding.image2, urls[1])
                ImageLoader.getInstance().loadImageSafe(binding.image3, urls[2])
            }else{
                binding.imagesLayout.visibility = View.GONE
            }

            // this.item is the holder's ShareViews, not the bound entry, because the parameter
            // named item shadows it.
            item.views?.accept(this.item)
        }
    }
}
