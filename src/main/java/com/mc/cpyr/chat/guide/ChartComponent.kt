package com.mc.cpyr.chat.guide

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.redpacket.main.guide.core.Component

/** The chat guide's pointer, shown by the first packet while the guide is up (com.mc.cpyr.chat.ui.HomeFragment). */
class ChartComponent(private val activity: Activity) : Component {

    override fun getView(inflater: LayoutInflater): View = ImageView(activity).apply {
        setImageResource(android.R.drawable.ic_menu_info_details)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }
}
