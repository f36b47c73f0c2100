/*
 * Binds ActionItem rows: the title gets a left icon loaded from position, and the description
 * shows the detail text or, when detail is null or empty, a right arrow drawable. Taps on one
 * child view go to the child-click listener.
 */
package app.ui.items2

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.prefs.item.ActionItem
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

class ItemAdapter(
    data: MutableList<ActionItem>
) : BaseQuickAdapter<ActionItem, BaseViewHolder>(
    LayoutIds.listItem,
    data
) {

    init {
        // Registers that child view so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(ViewIds.createViewModel)
    }

    override fun convert(holder: BaseViewHolder, item: ActionItem) {

        val tvTitle: AppCompatTextView =
            holder.getView(ViewIds.FACTORY)

        val tvDesc: AppCompatTextView =
            holder.getView(ViewIds.adapterLazy)

        // 标题
        tvTitle.text = item.title

        // 图标
        val icon: Drawable? = ContextCompat.getDrawable(context, item.position)
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size here; otherwise it would draw with empty bounds.
        icon?.setBounds(
            0,
            0,
            icon.minimumWidth,
            icon.minimumHeight
        )
        tvTitle.setCompoundDrawables(icon, null, null, null)

        val plainDetail = item.detail

        // 描述 + 指针图标
        if (plainDetail.isNullOrEmpty()) {
            tvDesc.text = null
            val arrow = ContextCompat.getDrawable(context, DrawableIds.emptyIcon)
            arrow?.setBounds(
                0,
                0,
                arrow.minimumWidth,
                arrow.minimumHeight
            )
            tvDesc.setCompoundDrawables(null, null, arrow, null)
        } else {
            tvDesc.text = item.detail
            // Rows are recycled, so the arrow set in the other branch must be cleared here.
            tvDesc.setCompoundDrawables(null, null, null, null)
        }
    }
}
