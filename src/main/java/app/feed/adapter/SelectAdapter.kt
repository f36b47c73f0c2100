/*
 * Shows a nullable list of TaskSpec as icon-and-tag rows and reports row taps to a single
 * registered listener. Each holder registers itself as its row's click handler through
 * ViewClicks.throttleClickListener when it is created. Its onClick passes the view, the row's
 * layout position and the item at that position to the listener. Binding writes the row position
 * into the item's priority and picks the icon from the enabled flag. getIconAt lets callers reach
 * the icon view of a row that is currently laid out.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.R
import app.feed.model.TaskSpec
import app.ui.util.ViewClicks
import common.view.image.setImageResouerce

public class SelectAdapter(
    items: List<TaskSpec>?
) : RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {

    /**
     * Callers can read the list, but only updateItems can replace it.
     */
    public var items: List<TaskSpec>? = items
        private set

    /**
     * Holds one listener at a time; until one is set, taps are ignored.
     */
    private var listener: OnItemClickListener? = null

    public interface OnItemClickListener {
        // 当RecyclerView的子项被点击时调用
        // @param view 被点击的子项视图
        // @param position 被点击的子项的位置
        // @param item 被点击的子项的数据
        public fun onItemClick(view: View, position: Int, item: TaskSpec?)
    }

    public inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        public val icon: AppCompatImageView = itemView.findViewById(R.id.select_item_icon_image)
        public val label: AppCompatTextView = itemView.findViewById(R.id.select_item_label_text)

        init {
            ViewClicks.throttleClickListener(itemView, this)
        }

        override fun onClick(v: View) {
            // The item is looked up by the layout position at tap time, and null is passed when
            // the list is null.
            listener?.onItemClick(v, layoutPosition, items?.get(layoutPosition))
        }
    }

    public fun getIconAt(recyclerView: RecyclerView, position: Int): View? {
        // Returns null when no holder is laid out at that position or when the holder is of
        // another type.
        val viewHolder = recyclerView.findViewHolderForLayoutPosition(position)
        return if (viewHolder is SelectViewHolder) {
            viewHolder.icon
        } else {
            null
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.select_item, parent, false)
        return SelectViewHolder(view)
    }

    /**
     * Replaces any earlier listener.
     */
    public fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    // Replaces the data set and redraws the list
    public fun updateItems(items: List<TaskSpec>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        val item = items?.get(position)
        // The shared item is changed on bind, so row 2 sets that item's priority to 2; nothing is
        // written when the item is null.
        item?.priority = position

        holder.label.text = item?.tag

        // A null item, or an item whose enabled flag is false, gets the disabled icon.
        if (item?.enabled == true) {
            holder.icon.setImageResouerce(R.drawable.ic_select_enabled)
        } else {
            holder.icon.setImageResouerce(R.drawable.ic_select_disabled)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }
}
