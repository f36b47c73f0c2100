/*
 * Popup and layout helpers. createView builds a PopupContent's view and copies its offsets, anchor
 * and alignment into PopupLayoutParams. getViewRect combines a view's window location with the
 * real display size from WindowManager to produce a rectangle wrapped into screen bounds. The size
 * getters query the system service on every call and throw if it is unavailable.
 */
package app.ui.layout

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.overlay.view.PopupLayoutParams
import app.ui.popup.PopupContent
import app.util.crypto.StringDecoder

object ScreenUtils2 {

    fun createView(layoutInflater: LayoutInflater, content: PopupContent?): View? {
        // Null content yields no view, so callers must handle a null result.
        if (content == null) {
            return null
        }
        val view = content.onCreateView(layoutInflater)
        val params = PopupLayoutParams(-2, -2)
        params.setOffsetX(content.getOffsetX())
        params.setOffsetY(content.getOffsetY())
        params.setAnchor(content.getAnchor())
        params.setAlignment(content.getAlignment())
        view.setLayoutParams(params)
        return view
    }

    fun getScreenWidth(context: Context): Int {
        val systemService: Any? = context.getSystemService(StringDecoder.decode(byteArrayOf(), 53))
        if (systemService == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 16))
        }
        val manager = systemService as WindowManager
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full display size, including the areas taken by system bars.
        manager.defaultDisplay.getRealMetrics(metrics)
        return metrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val systemService: Any? = context.getSystemService(StringDecoder.decode(byteArrayOf(), 202))
        if (systemService == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 192))
        }
        val manager = systemService as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    fun getViewRect(view: View, offsetX: Int, offsetY: Int): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val widthContext: Context = view.context
        val screenWidth = getScreenWidth(widthContext)
        val heightContext: Context = view.context
        val screenHeight = getScreenHeight(heightContext)
        // Wrap the window location into the visible screen area
        var x = location[0] % screenWidth
        var y = location[1] % screenHeight
        if (x < 0) {
            x += screenWidth
        }
        if (y < 0) {
            y += screenHeight
        }
        val rect = Rect()
        // The size comes from measuredWidth and measuredHeight, so the view must already be
        // measured or the rect has zero size.
        rect.set(x, y, view.measuredWidth + x, view.measuredHeight + y)
        // Shifts by the negated offsets; for example, offsetX 10 moves the left edge from 880 to
        // 870.
        rect.offset(-offsetX, -offsetY)
        return rect
    }
}
