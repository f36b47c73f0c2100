package com.mc.cpyr.module_lottery.mvvm.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo

/** The wheel's prizes: each with its number of draws, its badge, and a receive button (a child click). */
class PrizeAdapter(list: List<LotteryInfo.Prize>) :
    BaseQuickAdapter<LotteryInfo.Prize, BaseViewHolder>(R.layout.lottery_prize_item, list as? MutableList ?: list.toMutableList()) {

    init {
        addChildClickViewIds(R.id.btn_receive)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.Prize) {
        holder.setText(R.id.tv_prize_count, item.getCount().toString())
        holder.getView<View>(R.id.badgeView).visibility = if (item.getShowBadge()) View.VISIBLE else View.GONE
    }
}
