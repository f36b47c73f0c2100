package app.main.core.feature.playlist.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the sleep history list: [type] 0 = date header, 1 = labelled value, 2 = spacer. */
class InfoItem(
    val type: Int,
    val label: String,
    val value: String
) : MultiItemEntity {
    override val itemType: Int
        get() = type

    /** The row's label, as the list adapter names it. */
    val title: String
        get() = label

    /** The row's value, as the list adapter names it. */
    val description: String
        get() = value
}
