/*
 * Renders one row of a RecyclerView list of ShareData entries and collapses the row when its close
 * button is tapped. The binding adapter creates a SampleViewHolder per row, and each bind either
 * hides every view or fills text and images from the entry. The close listener in the holder marks
 * the entry enabled and asks the adapter to rebind it, which takes the hiding branch. After a full
 * bind, the row's views are passed to the entry's views consumer.
 */
package app.ui.fontscale.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingAdapter
import app.image.loader.ImageLoader
import app.social.model.ShareData
import app.social.model.ShareViews
import app.news.hot.fragment.LayoutIds
import app.ui.fontscale.items.FontScaleSampleItemBinding
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * The title is copied into every ShareViews built by this item's holders.
 */
class FontScaleSampleItem(
    val title: String
) : BindingAdapter<ShareData>() {

    inner class SampleViewHolder(
        itemView: View
    ) : BindingViewHolder<ShareData, FontScaleSampleItemBinding>(itemView) {

        /**
         * The listener is set once per holder, not per bind, so it reads the current position at
         * click time.
         */
        init {
            binding.closeButton.setOnClickListener { view ->
                onItemClick(this, this@FontScaleSampleItem, view)
            }
        }

        // Views of this row handed to the item's consumer after binding.
        val model: ShareViews by lazy {
            // The divider and close button are left out of both lists, and extraText is kept apart
            // in its own list.
            val decoratedList = arrayListOf<View>(
                binding.contentText,
                binding.coverImage,
                binding.nameText,
                binding.avatarImage,
                binding.actionButton,
            )
            val clickedList = arrayListOf<View>(
                binding.extraText,
            )
            // rootView is the top of whatever hierarchy itemView belongs to when the lazy value is
            // first read.
            val view = itemView.rootView
            ShareViews(title, view, decoratedList, clickedList)
        }

        /**
         * Every visibility is set in both branches because recycled holders keep the state of the
         * previous entry.
         */
        override fun bindItem(item: ShareData) {
            if (item.enabled) {
                binding.contentText.visibility = View.GONE
                binding.coverImage.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.nameText.visibility = View.GONE
                binding.extraText.visibility = View.GONE
                binding.avatarImage.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
            } else {
                binding.contentText.visibility = View.VISIBLE
                binding.coverImage.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.nameText.visibility = View.VISIBLE
                binding.extraText.visibility = View.VISIBLE
                binding.avatarImage.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.closeButton.visibility = View.VISIBLE

                val sequence = item.url
                // An empty or null url hides the content text instead of showing a blank line.
                if (sequence.isNullOrEmpty()) {
                    binding.contentText.visibility = View.GONE
                } else {
                    binding.contentText.visibility = View.VISIBLE
                    binding.contentText.text = sequence
                }
                val tags = item.tags
                // Only the first tag is used as the cover image source; with no tags an empty
                // source is passed.
                val src = if (tags.isNullOrEmpty()) {
                    ""
                } else {
                    tags[0]
                }
                ImageLoader.getInstance().loadImageSafe(binding.coverImage, src)
                // A null imageUrl falls back to a decrypted default string.
                val name = item.imageUrl ?: StringDecryptor.decrypt(byteArrayOf(),190)
                binding.nameText.text = name
                val text = if (item.checked) {
                    StringDecoder.decode(byteArrayOf(),96)
                } else {
                    StringDecryptor.decrypt(byteArrayOf(),12)
                }
                binding.actionButton.text = text
                ImageLoader.getInstance().loadImageSafe(binding.avatarImage, item.subtitle ?: "")
                // The lazy model is built on the first full bind and the same instance is reused
                // for later entries.
                item.views?.accept(model)
            }
        }

    }


    companion object {
        // Collapses the clicked row and refreshes it.
        private fun onItemClick(
            holder: SampleViewHolder,
            item: FontScaleSampleItem,
            view: View,
        ) {
            // layoutPosition is the holder's position in the last completed layout, and it indexes
            // the adapter's items.
            val position = holder.layoutPosition
            (item.adapter.items[position] as ShareData).enabled = true
            // Rebinding this position runs bindItem again, which now hides every view of the row.
            item.adapter.notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        val itemView = inflater.inflate(LayoutIds.FONT_SCALE_SAMPLE_ITEM, group, false)
        return SampleViewHolder(itemView)
    }
}
