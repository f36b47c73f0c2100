package com.redpacket.main.guide.listener

/** The guide showing and going away. */
interface GuideListener {
    fun onShow()

    fun onDismiss()
}
