package com.common.lib.adapter.binding.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.holder.BindingViewHolder
import com.drakeet.multitype.ItemViewBinder

/** A MultiType binder of items of type [T] shown with [layoutId], bound through the holder [createHolder] makes. */
abstract class LayoutItemBinder<T>(private val layoutId: Int) : ItemViewBinder<T, BindingViewHolder<T, *>>() {

    abstract fun createHolder(view: View): BindingViewHolder<T, *>

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<T, *> =
        createHolder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<T, *>, item: T) = holder.bind(item)
}
