package app.timeline.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the water history list: [type] 0 = day header, 1 = drink, 2 = spacer. */
class Slot(
    val type: Int,
    val label: String,
    val tag: String
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
