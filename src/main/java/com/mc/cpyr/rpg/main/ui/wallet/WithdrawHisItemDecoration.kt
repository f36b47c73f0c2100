/*
 * Adds spacing to a RecyclerView: getItemOffsets gives every item, the first included, a 30-pixel
 * top offset and leaves the other sides unset.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WithdrawHisItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = 30
    }
}
