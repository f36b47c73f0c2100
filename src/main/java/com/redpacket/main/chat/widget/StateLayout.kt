/*
 * Swaps which children are visible: the content children, or a loading spinner or error text that
 * is added only when first shown.
 */
package com.redpacket.main.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The chat list's page states around its one content child: loading, error (its message; a tap retries) and content.
 * Showing the loading state runs the retry listener, which (re)loads the page.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var retryListener: ((StateLayout, View) -> Unit)? = null

    private val loadingView = ProgressBar(context)

    private val errorView = TextView(context).apply {
        gravity = Gravity.CENTER
        // A tap on the error text goes back to loading, which calls the retry listener again.
        setOnClickListener { showLoading() }
    }

    fun setRetryListener(listener: (StateLayout, View) -> Unit) {
        retryListener = listener
    }

    fun showLoading() {
        // Showing first and only then invoking the listener lets a listener that finishes at once
        // call showContent or showError without being overwritten.
        show(loadingView)
        retryListener?.invoke(this, loadingView)
    }

    fun showError(message: String) {
        errorView.text = message
        show(errorView)
    }

    fun showContent() = show(null)

    private fun show(state: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Any child other than the two state views is content, shown only in the content
            // state.
            if (child !== loadingView && child !== errorView) child.visibility = if (state == null) VISIBLE else GONE
        }
        for (view in listOf(loadingView, errorView)) {
            if (view === state) {
                // Added on first use, after the content, so it draws over it; the parent check
                // avoids a second addView, which would throw.
                if (view.parent == null) addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
                view.visibility = VISIBLE
            } else {
                view.visibility = GONE
            }
        }
    }
}
