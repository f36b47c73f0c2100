// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule (not on Maven Central): while enabled, binding the
// last item asks the load-more listener for more.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class BaseLoadMoreModule {

    var isEnableLoadMore: Boolean = false

    private var listener: OnLoadMoreListener? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
    }

    internal fun onBound(position: Int, count: Int) {
        if (isEnableLoadMore && position == count - 1) listener?.onLoadMore()
    }
}
