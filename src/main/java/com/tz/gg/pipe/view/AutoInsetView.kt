/*
 * Sizes a view so that its height equals the top system-window inset. onApplyWindowInsets stores
 * the insets into systemInsets and requests layout when the stored top differs from the current
 * measured height. onMeasure then uses that top value as the height and the spec size as the
 * width. Once a positive top inset has been stored, later insets are ignored.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.log.LogConfig
import app.base.log.Logger
import app.util.core.text.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class AutoInsetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    /**
     * Exposed to Java as a plain field. It stays all zero until insets are applied, and it keeps
     * being overwritten while the top inset is 0.
     */
    @JvmField
    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The insets are captured only once; later dispatches pass through unchanged.
        if (systemInsets.top > 0) {
            return insets
        }
        systemInsets.set(
            insets.systemWindowInsetLeft,
            insets.systemWindowInsetTop,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
        // The message is built and logged only when level 1 is loggable.
        if (LogConfig.isLoggable(1)) {
            val message = StringDecryptor.decrypt(byteArrayOf(), 128) + systemInsets +
                StringDecryptor.decrypt(byteArrayOf(), 201) + hashCode() +
                StringDecoder.decode(byteArrayOf(), 202) + insets.isConsumed
            Logger.log(message)
        }
        // A remeasure is needed when the measured height is stale, for example when the view
        // measured 0 and the top inset is now 72, so that onMeasure picks up 72.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)

        // The height comes only from the stored top inset, so the view is 0 tall before any insets
        // arrive.
        setMeasuredDimension(widthSize, systemInsets.top)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 7)
        }
    }
}
