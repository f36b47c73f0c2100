/*
 * Shows NamedValue entries as detail rows. The layout registered in init is picked by the row's
 * view type, and convert runs the matching binder for that type.
 */
package ui.goods.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.base.ui.recycler.adapter.BaseMultiTypeAdapter
import app.mall.feature.goods.shop.ItemTypes
import app.mall.feature.goods.shop.ViewIds
import app.data.model.playlist.NamedValue

class GoodsMultiItemAdapter : BaseMultiTypeAdapter<NamedValue, BaseViewHolder>() {

    init {
        // Type 0 is a title row, type 1 is a key/value row and type 2 is a footer.
        addItemType(0, ItemTypes.detailTitle)
        addItemType(1, ItemTypes.detailKeyValue)
        addItemType(2, ItemTypes.detailFooter)
    }

    override fun convert(holder: BaseViewHolder, item: NamedValue) {
        // Type 2 has no bound data.
        when (holder.itemViewType) {
            0 -> drawTitle(holder, item)
            1 -> drawKeyValue(holder, item)
        }
    }

    private fun drawTitle(holder: BaseViewHolder, item: NamedValue) {
        // Title rows show only item.value, and item.name is not used.
        holder.setText(ViewIds.titleText, item.value)
    }

    private fun drawKeyValue(holder: BaseViewHolder, item: NamedValue) {
        holder.setText(ViewIds.keyText, item.name)
        holder.setText(ViewIds.valueText, item.value)
    }

}
