package com.base.lib.app.core.ui

import android.view.ViewGroup

/** What a result dialog uses unless it says otherwise: no layout of its own (its binding gives it) and content height. */
object DialogConfig {
    fun defaultLayoutId(): Int = 0

    fun defaultHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
