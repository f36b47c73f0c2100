package com.mc.cpyr.rpg.main.ui.wallet

import app.list.adapter.AdRequest
import app.ad.params.BillRecord
import app.ui.state.holder.ItemBinder

object WithdrawHisViewModelProvider : () -> AdRequest{
    override fun invoke(): AdRequest {
        return AdRequest().apply {
            addItemBinder(BillRecord::class, ItemBinder())
        }
    }
}
