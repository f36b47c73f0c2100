package com.redpacket.main.guide.listener

import android.view.View

/** A touch on the guide's mask, [inside] the highlighted area or not; true when handled. */
interface GuideTouchListener {
    fun onTouch(view: View, inside: Boolean): Boolean
}
