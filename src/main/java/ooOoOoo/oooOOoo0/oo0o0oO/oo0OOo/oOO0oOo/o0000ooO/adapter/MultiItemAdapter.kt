/*
 * Binds AdPlacement items into three registered row layouts, setting title and description text
 * according to the holder's view type.
 */
package ooOoOoo.oooOOoo0.oo0o0oO.oo0OOo.oOO0oOo.o0000ooO.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.feature.main.info.content.model.AdPlacement

import app.feature.main.info.content.Layouts
import app.feature.main.info.content.ViewIds
import app.widget.adapter.base.multi.MultiTypeAdapter

class MultiItemAdapter : MultiTypeAdapter<AdPlacement, BaseViewHolder>() {

    /**
     * The type ids 0, 1 and 2 must match the branches in convert, so changing one needs a matching
     * change there.
     */
    init {
        addItemType(0, Layouts.itemSingleText)
        addItemType(1, Layouts.itemTitleDescription)
        addItemType(2, Layouts.itemStatic)
    }

    override fun convert(holder: BaseViewHolder, item: AdPlacement) {
        // View type 2 has no bound text
        when (holder.itemViewType) {
            // Type 0 shows only the description; the title is not bound.
            0 -> holder.setText(ViewIds.tvContent, item.description)
            1 -> {
                holder.setText(ViewIds.tvTitle, item.title)
                holder.setText(ViewIds.tvDescription, item.description)
            }
        }
    }
}
