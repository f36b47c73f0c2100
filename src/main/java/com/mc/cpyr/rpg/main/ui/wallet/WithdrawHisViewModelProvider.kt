package com.mc.cpyr.rpg.main.ui.wallet

import com.drakeet.multitype.MultiTypeAdapter as AdRequest
import app.ad.params.BillRecord
import app.ui.state.holder.ItemBinder

object WithdrawHisViewModelProvider : () -> AdRequest{
    override fun invoke(): AdRequest {
        return AdRequest().apply {
            register(BillRecord::class, ItemBinder())
        }
    }
}
