package app.ui.toggle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cn.mtjandroidkc.plpctseasy.R

/** CommonWithdrawView's row of ad steps: a step still to watch is shown active. */
class ItemAdapter : BaseQuickAdapter<ToggleState, BaseViewHolder>(R.layout.withdraw_toggle_item) {

    override fun convert(holder: BaseViewHolder, item: ToggleState) {
        holder.itemView.isActivated = item.enabled
    }
}
