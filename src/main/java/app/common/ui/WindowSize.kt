package app.common.ui

import android.view.ViewGroup

/** Window sizes a dialog sets on its window. */
enum class WindowSize(val width: Int, val height: Int) {
    FULL(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
