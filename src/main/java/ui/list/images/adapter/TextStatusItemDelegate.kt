/*
 * Binds BackgroundTask entries into status rows: onCreateViewHolder inflates the row layout into a
 * StatusViewHolder that finds its title, icon and progress views once, and onBindViewHolder writes
 * the task name and picks, from the task's priority, whether the icon or the progress bar is
 * shown.
 */
package ui.list.images.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import app.data.room.BackgroundTask
import app.startup.LayoutIds
import app.startup.ViewIds

class TextStatusItemDelegate : ItemViewBinder<BackgroundTask, TextStatusItemDelegate.StatusViewHolder>() {

    inner class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(ViewIds.title)
        val icon: ImageView = itemView.findViewById(ViewIds.icon)
        val progress: ProgressBar = itemView.findViewById(ViewIds.progress)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): StatusViewHolder {
        val view = inflater.inflate(LayoutIds.item_text_status, group, false)
        return StatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, item: BackgroundTask) {
        holder.title.setText(item.name)

        // Status 3 shows the icon; every other status shows the progress bar
        when(item.priority){
            2 -> {
                holder.progress.visibility = View.VISIBLE
                holder.icon.visibility = View.GONE
            }
            3 -> {
                holder.progress.visibility = View.GONE
                holder.icon.visibility = View.VISIBLE
            }
            else -> {
                holder.progress.visibility = View.VISIBLE
                holder.icon.visibility = View.GONE
            }
        }
    }
}
