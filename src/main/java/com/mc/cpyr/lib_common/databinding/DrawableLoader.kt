/*
 * Collects a GradientDrawable's settings in fields and applies them together in build, so setters
 * may come in any order, later calls replace earlier ones, and each build returns a new drawable.
 */
package com.mc.cpyr.lib_common.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/**
 * Builds a shape drawable: [builder] or [create] with the [Shape], then corner radius, a solid
 * colour or a gradient, then [build]. A gradient's centre colour is left out when it is "" (hex
 * form) or -1 (int form).
 */
class DrawableLoader private constructor(private val shape: Shape) {

    enum class GradientAngle(val orientation: GradientDrawable.Orientation) {
        LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
        RIGHT_LEFT(GradientDrawable.Orientation.RIGHT_LEFT),
        TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
        BOTTOM_TOP(GradientDrawable.Orientation.BOTTOM_TOP)
    }

    private var radius = 0f
    private var solidColor: Int? = null
    private var gradientColors: IntArray? = null
    private var orientation = GradientDrawable.Orientation.LEFT_RIGHT

    fun cornerRadius(radius: Float) {
        this.radius = radius
    }

    fun radius(radius: Float) = cornerRadius(radius)

    /** A solid colour written as "#RRGGBB" or "#AARRGGBB". */
    fun color(hex: String) {
        // Color.parseColor throws IllegalArgumentException on a string it can't parse; setting a
        // solid colour does not clear an earlier gradient, which still wins in build.
        solidColor = Color.parseColor(hex)
    }

    fun gradientColors(angle: GradientAngle, start: Int, end: Int, center: Int) {
        orientation = angle.orientation
        // For example start 0xFFFF0000, end 0xFF0000FF and center -1 give a two-stop array; any
        // other center gives three stops in start, center, end order.
        gradientColors = if (center == -1) intArrayOf(start, end) else intArrayOf(start, center, end)
    }

    fun gradient(angle: GradientAngle, start: Int, end: Int, center: Int) = gradientColors(angle, start, end, center)

    fun gradientHexColors(angle: GradientAngle, start: String, end: String, center: String) {
        // An empty centre string becomes -1; a malformed colour string makes Color.parseColor
        // throw IllegalArgumentException.
        gradientColors(angle, Color.parseColor(start), Color.parseColor(end), if (center.isEmpty()) -1 else Color.parseColor(center))
    }

    fun build(): Drawable = GradientDrawable().apply {
        shape = this@DrawableLoader.shape.value
        cornerRadius = radius
        val colors = gradientColors
        // Gradient colours win over a solid colour when both were set; with neither, the drawable
        // gets no fill.
        if (colors != null) {
            orientation = this@DrawableLoader.orientation
            setColors(colors)
        } else {
            solidColor?.let { setColor(it) }
        }
    }

    companion object {
        @JvmStatic
        fun builder(shape: Shape): DrawableLoader = DrawableLoader(shape)

        @JvmStatic
        fun create(shape: Shape): DrawableLoader = DrawableLoader(shape)
    }
}
