// Stand-in for BaseRecyclerViewAdapterHelper's OnLoadMoreListener (not on Maven Central).
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
