package app.common.ui.list.item.order

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A list row whose [order] is its view type. */
interface Ordered : MultiItemEntity {
    val order: Int

    override val itemType: Int
        get() = order
}
