package com.sdk.core.list.multi.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** An [ItemViewHolder] over the data binding of its row's layout. */
abstract class BindingHolder<T>(view: View) : ItemViewHolder<T>(view) {
    val dataBinding: ViewDataBinding = DataBindingUtil.bind(view)!!
}
