package com.sdk.core.list.multi

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Told when a row of a MultiType list ([com.sdk.core.list.multi.binder.ItemAdapterBase]) is tapped. */
interface ItemClickListener {
    fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int)
}
