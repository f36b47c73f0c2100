// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule (not on Maven Central): an adapter implementing it has a loadMoreModule.
package com.chad.library.adapter.base.module

interface LoadMoreModule
