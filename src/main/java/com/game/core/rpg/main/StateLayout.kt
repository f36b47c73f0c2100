package com.game.core.rpg.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The RPG wallet's page states over its content (WalletFragment): loading, content, or an error that retries on a tap.
 * Showing the loading state starts the load: it runs the retry listener, as the wallet sets it ("reload on retry").
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var retryListener: ((StateLayout, Any?) -> Unit)? = null
    private val loadingView = ProgressBar(context)
    private val errorView = TextView(context).apply { gravity = Gravity.CENTER }
    private var errorTag: Any? = null

    init {
        errorView.setOnClickListener { showLoading() }
    }

    fun setOnRetryListener(listener: (StateLayout, Any?) -> Unit) {
        retryListener = listener
    }

    fun showLoading() {
        show(loadingView)
        retryListener?.invoke(this, errorTag)
    }

    fun showContent() {
        show(null)
    }

    fun showError(tag: Any?) {
        errorTag = tag
        errorView.text = tag?.toString().orEmpty()
        show(errorView)
    }

    private fun show(state: View?) {
        removeView(loadingView)
        removeView(errorView)
        for (i in 0 until childCount) getChildAt(i).visibility = if (state == null) View.VISIBLE else View.GONE
        if (state != null) addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
