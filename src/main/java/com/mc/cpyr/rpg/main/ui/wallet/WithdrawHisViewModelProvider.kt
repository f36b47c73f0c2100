/*
 * Serves as the lazy initializer for the history adapter; each call returns a new MultiTypeAdapter
 * that renders BillRecord items through ItemBinder.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import com.drakeet.multitype.MultiTypeAdapter
import app.ad.params.BillRecord
import app.ui.state.holder.ItemBinder

object WithdrawHisViewModelProvider : () -> MultiTypeAdapter{
    override fun invoke(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(BillRecord::class, ItemBinder())
        }
    }
}
