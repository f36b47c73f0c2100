/*
 * Inflates rows from layoutId, wraps them in the subclass's holder and binds each item through
 * that holder.
 */
package com.sdk.core.list.multi.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.sdk.core.list.multi.ItemClickListener
import com.sdk.core.list.multi.holder.ItemViewHolder

/** A MultiType binder of rows inflated from [layoutId]; a tap on a row is told to the [ItemClickListener]. */
abstract class ItemAdapterBase<T>(private val layoutId: Int) : ItemViewBinder<T, ItemViewHolder<T>>() {

    private var listener: ItemClickListener? = null

    fun setOnItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    abstract fun createViewHolder(view: android.view.View): ItemViewHolder<T>

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder<T> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val holder = createViewHolder(inflater.inflate(layoutId, parent, false))
        // The listener is read at tap time, so a listener set later still reaches rows already
        // created.
        holder.itemView.setOnClickListener { view ->
            val position = holder.adapterPosition
            // The position is negative while the row is being removed or is not laid out yet, and
            // such taps are dropped.
            if (position >= 0) listener?.onItemClick(adapter, view, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, item: T) {
        holder.bind(item)
    }
}
