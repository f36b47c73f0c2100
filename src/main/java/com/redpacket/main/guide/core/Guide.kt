/*
 * Builds a full-screen mask inside the activity's decor view from a GuideBuilder's settings, which
 * are read when show runs. show computes the clear area, installs the dimming background, adds the
 * builder's components and a touch handler, then attaches the mask; the first lifted touch
 * dismisses it. show must not run again before dismiss, since the mask would already have a
 * parent.
 */
package com.redpacket.main.guide.core

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A guide over an activity: a mask over its content with the builder's target view left clear (its area plus padding);
 * a tap inside that area goes to the click listener, any touch to the touch listener (with whether it was inside).
 */
class Guide internal constructor(private val builder: GuideBuilder, activity: Activity) {

    private val mask = FrameLayout(activity)

    private val area = Rect()

    @SuppressLint("ClickableViewAccessibility")
    fun show(activity: Activity) {
        val content = activity.window.decorView as ViewGroup
        builder.targetView?.let { target ->
            val location = IntArray(2)
            target.getLocationInWindow(location)
            // Window coordinates, matching the touch positions on the full-size mask. Example: a
            // 50x40 target at (100, 200) with padding 10 on each side gives the area (90, 190) to
            // (160, 250).
            area.set(location[0] - builder.padding[0], location[1] - builder.padding[1],
                location[0] + target.width + builder.padding[2], location[1] + target.height + builder.padding[3])
        }
        mask.background = object : Drawable() {
            override fun draw(canvas: Canvas) {
                // Undimmed, the mask is fully transparent yet still takes every touch.
                if (!builder.dimmed) return
                canvas.save()
                @Suppress("DEPRECATION")
                canvas.clipRect(area, Region.Op.DIFFERENCE)
                canvas.drawColor(Color.argb(0xAA, 0, 0, 0))
                canvas.restore()
            }
            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        }
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { mask.addView(it.getView(inflater)) }
        mask.setOnTouchListener { view, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
            val inside = area.contains(event.x.toInt(), event.y.toInt())
            val target = builder.targetView
            val handled = if (inside && target != null) builder.clickListener?.onClick(target) == true else false
            // The click listener gets the first say; the touch listener hears only what it did not
            // handle, including every touch outside the area.
            if (!handled) builder.touchListener?.onTouch(view, inside)
            dismiss()
            true
        }
        content.addView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        builder.listener?.onShow()
    }

    fun dismiss() {
        // Not attached: nothing to remove, and onDismiss is not called.
        val parent = mask.parent as? ViewGroup ?: return
        parent.removeView(mask)
        builder.listener?.onDismiss()
    }
}
