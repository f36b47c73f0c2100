package com.sdk.core.list.multi.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of an [com.sdk.core.list.multi.binder.ItemAdapterBase] list, showing one item. */
abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
