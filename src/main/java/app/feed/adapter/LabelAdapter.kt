/*
 * Binds a nullable list of FeedItem to RecyclerView rows that each hold an icon and a text view.
 * Each bind writes the row position into the item's count, then decides what the icon and text
 * show from the item's title, checked flag and description. updateItems swaps in a new list and
 * forces a full redraw, and a null list gives zero rows.
 */
package app.feed.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.R
import app.feed.model.FeedItem
import common.view.image.setImageResouerce

public class LabelAdapter(
    private var items: List<FeedItem>?
) : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

    public class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        public val icon: AppCompatImageView = itemView.findViewById(R.id.label_item_icon_image)
        public val label: AppCompatTextView = itemView.findViewById(R.id.label_item_label_text)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LabelViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.label_item, parent, false)
        return LabelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // The item is null only when the list itself is null; in that case the icon stays visible
        // and the text is hidden.
        val item = items?.get(position)

        if (item == null) {
            // Each branch of this method sets the visibility of both views, because a recycled
            // holder keeps whatever state the previous row left on it.
            holder.icon.visibility = View.VISIBLE
            holder.label.visibility = View.GONE
            return
        }

        // The shared item is changed on every bind, so binding row 3 sets that item's count to 3.
        item.count = position
        // TextUtils.isEmpty treats both null and "" as empty, so a missing title hides both views
        // and leaves a blank row.
        if (TextUtils.isEmpty(item.title)) {
            holder.icon.visibility = View.GONE
            holder.label.visibility = View.GONE
            return
        } else {
            holder.icon.visibility = View.VISIBLE
        }

        // A checked row shows the checked icon with the description, and hides the text when there
        // is no description. An unchecked row always shows its title; for example, an unchecked
        // item titled "a" shows "a" next to the unchecked icon.
        if (item.checked) {
            holder.icon.setImageResouerce(R.drawable.ic_label_checked)

            if (!TextUtils.isEmpty(item.description)) {
                holder.label.visibility = View.VISIBLE
                holder.label.text = item.description
            } else
                holder.label.visibility = View.GONE
        } else {
            holder.label.visibility = View.VISIBLE
            holder.label.text = item.title
            holder.icon.setImageResouerce(R.drawable.ic_label_unchecked)
        }
    }

    // Replaces the data set and redraws the list
    public fun updateItems(items: List<FeedItem>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return items?.size ?: 0
    }
}
