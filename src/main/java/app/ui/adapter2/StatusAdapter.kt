/*
 * Fills each withdrawal record row with its date as title, its amount and its description as
 * status text, then colors the status text by matching the description against three decoded
 * strings, each paired with its own decoded color string parsed by Color.parseColor.
 */
package app.ui.adapter2

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ads.model.WithdrawHistory
import app.ui.layout.LayoutIds
import app.ui.layout.ViewIds
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * 提现状态适配器类
 * 用于显示提现记录的状态信息
 */
class StatusAdapter
    : BaseQuickAdapter<WithdrawHistory.WithdrawRecord, BaseViewHolder>(LayoutIds.status) {
        /**
         * 转换提现记录数据到视图
         * 设置状态文本并根据状态设置不同颜色
         * @param holder 基础视图持有者
         * @param item 提现记录数据
         */
        override fun convert(holder: BaseViewHolder, item: WithdrawHistory.WithdrawRecord) {
            val statusText = holder.getView<TextView>(ViewIds.statusText)
            holder.setText(ViewIds.title, item.date)
            holder.setText(ViewIds.amount, item.amount)
            statusText.text = item.description
            // When no string matches, setTextColor is not called, so the view keeps whatever color
            // it already had.
            when (item.description) {
                StringDecryptor.decrypt2(byteArrayOf(), 100) -> statusText.setTextColor(Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 180)))
                StringDecryptor.decrypt2(byteArrayOf(), 176) -> statusText.setTextColor(Color.parseColor(StringDecoder.decrypt2(byteArrayOf(), 171)))
                StringDecryptor.decrypt2(byteArrayOf(), 211) -> statusText.setTextColor(Color.parseColor(StringDecoder.decrypt2(byteArrayOf(), 6)))
            }
        }
    }
