/*
 * Binds each SelectableItem to a data-bound row showing a checked or unchecked icon, a money label
 * and a coin count scaled down by 10000; the clickable child area is registered so adapter
 * child-click listeners get taps on it.
 */
package app.ui.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.ui.layout.Drawables
import app.ui.layout.LayoutIds
import app.ui.layout.ViewIds
import app.ui.layout.binding.ItemBinding
import app.ui.state.SelectableItem
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * 列表项适配器
 * 使用 DataBinding 管理列表项视图
 */
class ItemAdapter : BaseQuickAdapter<SelectableItem, BaseDataBindingHolder<ItemBinding>>(LayoutIds.item) {
    init {
        addChildClickViewIds(ViewIds.clickArea)
    }

    /**
     * 转换列表项视图
     * 根据选择状态设置图标并显示金额和金币信息
     * 
     * @param holder 列表项的视图持有者
     * @param item 可选择的项目数据
     */
    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: SelectableItem) {
        // Both branches set an icon, so a recycled row never keeps the previous item's icon.
        if (item.selected) {
            holder.dataBinding?.icon?.setImageResource(Drawables.checked)
        } else {
            holder.dataBinding?.icon?.setImageResource(Drawables.unchecked)
        }
        holder.dataBinding?.moneyText?.text = item.item?.money ?: StringDecryptor.decrypt2(byteArrayOf(), 139)
        // Null item, null coins or non-numeric text gives 0; integer division drops the remainder,
        // e.g. "25000" shows 2.
        holder.dataBinding?.coinsText?.text = StringDecoder.decrypt2(byteArrayOf(), 20) + (item.item?.coins?.toIntOrNull() ?: 0) / 10000 + StringDecoder.decrypt2(byteArrayOf(), 75)
    }
}
