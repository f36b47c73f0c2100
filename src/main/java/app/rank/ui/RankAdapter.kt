/*
 * Shows a ranked list of SelectionState items using two row layouts, chosen by itemType. Both
 * binders show a one-based rank from the layout position and show the indicator only for checked
 * items. The top-rank binder also sets a background.
 */
package app.rank.ui

import android.view.View
import android.widget.TextView
import app.web.dialog.config.SelectionState
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.rank.LayoutIdConstants
import app.rank.RankViewIds
import app.rank.RankDrawables

class RankAdapter : BaseMultiItemQuickAdapter<SelectionState, BaseViewHolder>() {

    init {
        // The type numbers registered here must match the ones checked in convert, or an item's
        // layout and binder would disagree.
        addItemType(1, LayoutIdConstants.TOP_RANK_ITEM)
        addItemType(2, LayoutIdConstants.RANK_ITEM)
    }

    class RankAdapterExtras

    public override fun convert(holder: BaseViewHolder, item: SelectionState) {
        // Item types match the layouts registered in init
        when (item.itemType) {
            1 -> bindTopRank(holder, item)
            2 -> bindRankNumber(holder, item)
        }
    }

    fun bindRankNumber(holder: BaseViewHolder, item: SelectionState) {
        val indicatorView = holder.getView<View>(RankViewIds.INDICATOR)
        val rankTextView = holder.getView<TextView>(RankViewIds.RANK_TEXT)

        indicatorView.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        // The rank is the position plus one, so the row at position 4 shows "5".
        rankTextView.text = "${holder.layoutPosition + 1}"
    }

    fun bindTopRank(holder: BaseViewHolder, item: SelectionState) {
        val indicatorView = holder.getView<View>(RankViewIds.INDICATOR)
        val backgroundView = holder.getView<View>(RankViewIds.BACKGROUND)
        val rankTextView = holder.getView<TextView>(RankViewIds.TOP_RANK_TEXT)

        // Only position 2, shown as rank 3, is highlighted. Other rows are set back to normal so a
        // recycled view doesn't keep the highlight.
        val backgroundResource = if (holder.layoutPosition == 2) {
            RankDrawables.BG_HIGHLIGHT
        } else {
            RankDrawables.BG_NORMAL
        }
        backgroundView.setBackgroundResource(backgroundResource)

        indicatorView.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        rankTextView.text = "${holder.layoutPosition + 1}"
    }
}
