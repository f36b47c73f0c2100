package app.binding.adapter

import app.binding.holder.BaseViewHolder2

/**
 * 以 BaseViewHolder2 作为 ViewHolder 的 BaseRecyclerAdapter
 */
abstract class LayoutBindingAdapter<T>(layoutId: Int) : BaseRecyclerAdapter<T, BaseViewHolder2<T>>(layoutId)
