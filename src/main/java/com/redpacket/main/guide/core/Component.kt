package com.redpacket.main.guide.core

import android.view.LayoutInflater
import android.view.View

/** A view the guide shows next to its highlighted area. */
interface Component {
    fun getView(inflater: LayoutInflater): View
}
