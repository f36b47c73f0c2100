/*
 * Sets the text once at construction to the launch serial, a dash, and 1 or 0 for whether
 * AppSession is enabled; for example, serial X while enabled gives X-1.
 */
package com.tz.abs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.cache.debug.AppSession
import app.util.crypto.text.codec.StringDecoder
import org.jetbrains.anko.textColor

// 显示标签及开关状态（1/0）
class LSNTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        text = "${AppSession.DeviceUtils.getLaunchSerial()}-${if (AppSession.isEnabled()) 1 else 0}"
        // The color string is decoded at runtime, and parseColor throws if the result is not a
        // valid color.
        textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 122))
    }

}
