/*
 * Binds MediaItem entries into image list rows: onCreateViewHolder inflates the row layout into an
 * ImageViewHolder that finds its image and text views once, and onBindViewHolder copies each
 * item's icon and title into those cached views whenever a row is shown or reused.
 */
package ui.list.images.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import app.data.room.MediaItem
import app.startup.LayoutIds
import app.startup.ViewIds

class ImageItemDelegate : ItemViewBinder<MediaItem, ImageItemDelegate.ImageViewHolder>() {

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(ViewIds.image)
        val text: TextView = itemView.findViewById(ViewIds.text)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ImageViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, which adds it to the parent
        // itself.
        val view = inflater.inflate(LayoutIds.item_image, group, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, item: MediaItem) {
        holder.image.setImageDrawable(item.icon)
        holder.text.setText(item.title)
    }
}
