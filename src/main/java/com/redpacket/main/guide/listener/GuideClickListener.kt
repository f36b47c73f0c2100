package com.redpacket.main.guide.listener

import android.view.View

/** A tap on the guide's highlighted view; true when handled. */
interface GuideClickListener {
    fun onClick(view: View): Boolean
}
