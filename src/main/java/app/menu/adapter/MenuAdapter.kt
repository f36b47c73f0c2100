/*
 * Binds each NamedValue into a row of the LayoutIds.MENU_ITEM layout and gives the row a click
 * listener. The listener shows a toast chosen by the row's position, so the toast depends on where
 * a row sits in the list, not on its item.
 */
package app.menu.adapter

import android.view.View
import app.data.model.playlist.NamedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.toast.ToastUtil
import app.menu.ViewIds
import app.menu.LayoutIds
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class MenuAdapter : BaseQuickAdapter<NamedValue, BaseViewHolder>(LayoutIds.MENU_ITEM) {
    public override fun convert(holder: BaseViewHolder, item: NamedValue) {
        // The item's order field is passed as the icon's drawable resource id.
        holder.setImageResource(ViewIds.ICON, item.order)
        holder.setText(ViewIds.TITLE, item.name)
        holder.setText(ViewIds.SUBTITLE, item.value)
        holder.itemView.setOnClickListener(MenuItemClickListener(holder))
    }

    class MenuItemClickListener(
        private val holder: BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Only positions 0 and 1 show a toast; any other row does nothing when clicked.
            when (holder.layoutPosition) {
                0 -> ToastUtil.show(StringDecryptor.decrypt2(byteArrayOf(), 8))
                1 -> ToastUtil.show(StringDecoder.decode(byteArrayOf(), 73))
            }
        }
    }
}
