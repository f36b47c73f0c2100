/*
 * Renders timeline slots in three view types, each with its own layout, and sets text according to
 * the holder's view type.
 */
package app.main.core.feature.timeline.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.main.core.feature.timeline.R
import app.timeline.model.Slot
import app.recycler.core.adapter.multi.MultiTypeAdapter

class TypedItemProvider : MultiTypeAdapter<Slot, BaseViewHolder>() {

    init {
        // These type numbers must match the cases that convert checks through helper.itemViewType.
        addItemType(0, R.layout.layout_item_timeline_name)
        addItemType(1, R.layout.layout_item_timeline_date)
        addItemType(2, R.layout.layout_item_timeline_info)
    }

    override fun convert(helper: BaseViewHolder, item: Slot) {
        // Type 2 rows get no text set here; type 0 shows the tag, and type 1 shows both label and
        // tag.
        when(helper.itemViewType) {
            0 -> {
                helper.setText(R.id.un_equip_item_iv, item.tag)
            }
            1 -> {
                helper.setText(R.id.isEquipTv, item.label)
                helper.setText(R.id.priceTv, item.tag)
            }
        }
    }
}
