/*
 * Watches touches without consuming them and follows the scrolls of any RecyclerView child. Each
 * trigger works as a latch: a refresh sets isRefreshing and a load sets the state to LOADING, and
 * neither is cleared here. The owner must set isRefreshing back to false and call
 * setLoadState(NORMAL) before another one can fire. An ongoing refresh also blocks load-more.
 */
package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Pull-to-refresh container with load-more: a downward drag while its list is at the top starts a refresh
 * ([setOnRefreshListener]); scrolling the list to its end asks for more ([setOnLoadListener]) while the
 * load state is [LoadState.NORMAL].
 */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    fun interface OnLoadListener {
        fun onLoad()
    }

    var isRefreshing: Boolean = false

    private var refreshListener: OnRefreshListener? = null
    private var loadListener: OnLoadListener? = null
    private var loadState = LoadState.NORMAL
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy > 0 moves the content toward its end, and canScrollVertically(1) being false
            // means the last item is in view.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setColorSchemeColors(vararg colors: Int) {}

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    fun setOnLoadListener(listener: OnLoadListener?) {
        loadListener = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    private fun loadMore() {
        // LOADING, NO_MORE and an ongoing refresh all stop the load here.
        if (loadState == LoadState.NORMAL && !isRefreshing) {
            loadState = LoadState.LOADING
            loadListener?.onLoad()
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(scrollListener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val list = getChildAt(0)
                // Example: with a touch slop of 24 px, a down at y=100 and a move to y=130 give 30
                // > 24, which starts a refresh if the first child is already at its top.
                if (!isRefreshing && ev.y - downY > touchSlop && list != null && !list.canScrollVertically(-1)) {
                    isRefreshing = true
                    refreshListener?.onRefresh()
                }
            }
        }
        // Always false: the drag is only observed, so the child keeps getting every event and goes
        // on scrolling.
        return false
    }
}
