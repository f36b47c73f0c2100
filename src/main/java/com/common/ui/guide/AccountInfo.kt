package com.common.ui.guide

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A tip bubble ([title] and [text]) the award detail shows over its withdraw button once a cash-out is in reach:
 * [show] puts it into a parent at an offset from the anchor, [hide] takes a shown one away.
 */
class AccountInfo(private val title: String, private val text: String) {

    /** Shows the tip in [parent], [offsetY] above (negative) or below [anchor], [marginX] in, [width] wide at least. */
    fun show(parent: ViewGroup, anchor: View, offsetY: Int, marginX: Int, width: Int): View {
        val tip = TextView(parent.context).apply {
            this.text = title + this@AccountInfo.text
            minWidth = width
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tip.x = anchor.x + marginX
        tip.y = anchor.y + offsetY
        parent.addView(tip, params)
        return tip
    }

    fun hide(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
