/*
 * Collects the settings a Guide reads; the Guide keeps a reference to this builder and reads it
 * when shown, so changes made after createGuide still apply to a later show.
 */
package com.redpacket.main.guide.core

import android.app.Activity
import android.view.View
import com.redpacket.main.guide.listener.GuideClickListener
import com.redpacket.main.guide.listener.GuideListener
import com.redpacket.main.guide.listener.GuideTouchListener

/** Sets up a [Guide]: the view it highlights, the highlight's shape and padding, its components and listeners. */
class GuideBuilder {

    /**
     * Without a target the clear area stays empty, so nothing is left undimmed and the click
     * listener is never called.
     */
    internal var targetView: View? = null
    internal var radius = 0
    /**
     * Indexed left, top, right, bottom; each value grows the clear area outward on its side.
     */
    internal val padding = intArrayOf(0, 0, 0, 0)
    internal var dimmed = true
    internal var outsideTouchable = false
    internal val components = mutableListOf<Component>()
    internal var clickListener: GuideClickListener? = null
    internal var touchListener: GuideTouchListener? = null
    /**
     * Told when the mask is attached and when dismiss removes it.
     */
    internal var listener: GuideListener? = null

    fun setTargetView(view: View) { targetView = view }

    fun setRadius(radius: Int) { this.radius = radius }

    /**
     * Sets all four sides to the same value.
     */
    fun setPadding(padding: Int) = padding.let { p -> this.padding.fill(p) }

    fun setPaddingLeft(padding: Int) { this.padding[0] = padding }

    fun setPaddingTop(padding: Int) { this.padding[1] = padding }

    fun setPaddingRight(padding: Int) { this.padding[2] = padding }

    fun setPaddingBottom(padding: Int) { this.padding[3] = padding }

    /** Whether the mask outside the highlight is dimmed. */
    fun setAlpha(dimmed: Boolean) { this.dimmed = dimmed }

    fun setOutsideTouchable(touchable: Boolean) { outsideTouchable = touchable }

    fun addComponent(component: Component) { components += component }

    fun setOnClickListener(listener: GuideClickListener) { clickListener = listener }

    fun setOnTouchListener(listener: GuideTouchListener) { touchListener = listener }

    fun setOnDismissListener(listener: GuideListener) { this.listener = listener }

    fun createGuide(activity: Activity): Guide = Guide(this, activity)
}
