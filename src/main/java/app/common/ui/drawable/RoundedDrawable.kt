package app.common.ui.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/**
 * A rectangle filled with [color] whose corners are rounded by [setRadius] (px).
 * [context] is the caller's; the radius comes already converted to px.
 */
class RoundedDrawable(context: Context?, color: Int) : GradientDrawable() {

    init {
        shape = RECTANGLE
        setColor(color)
    }

    /** Rounds all four corners by [radius] px. */
    fun setRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }
}
