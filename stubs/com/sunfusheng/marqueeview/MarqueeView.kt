/* Stand-in for the MarqueeView library's view (com.sunfusheng:marqueeview, not on Maven Central): only startWithList. */
package com.sunfusheng.marqueeview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper

/** Shows the given messages one after another, flipping every few seconds. */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    fun <T : CharSequence> startWithList(messages: List<T>) {
        stopFlipping()
        removeAllViews()
        messages.forEach { addView(TextView(context).apply { text = it; setSingleLine() }) }
        if (messages.size > 1) startFlipping()
    }
}
