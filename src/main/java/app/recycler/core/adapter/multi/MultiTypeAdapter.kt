package app.recycler.core.adapter.multi

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter with one item layout a view type (addItemType); each item names its type. */
abstract class MultiTypeAdapter<T : MultiItemEntity, VH : BaseViewHolder> : BaseMultiItemQuickAdapter<T, VH>()
