/*
 * Places a looping Lottie animation over a chosen child view by converting both views' window
 * positions into the parent's coordinates. attachOverlay builds the view through createView,
 * positions it, and adds it to the parent. removeFromParent detaches a view that was returned
 * earlier. The asset folder, animation file and looping flag are read each time a view is created,
 * so changes to them affect only later views.
 */
package app.ui.anim

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.util.ResourceProvider

class AnimationOverlay(
    var imageFolder: String = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 220),
    var animationFile: String = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 161),
    var repeat: Boolean = true
) {
    /**
     * Returns the added view, and the caller must keep it to later pass it to removeFromParent.
     */
    fun attachOverlay(parentView: ViewGroup, targetView: View, offsetX: Int = 0, offsetY: Int = 0, sizeDp: Float = 60f): View {
        val parentLocation = IntArray(2)
        val childLocation = IntArray(2)

        // Subtracting the parent's window position from the target's gives the target's offset
        // inside the parent, whatever either is nested in.
        parentView.getLocationInWindow(parentLocation)
        targetView.getLocationInWindow(childLocation)

        val context = parentView.context
        val animation = createView(context)

        val sizePx = ResourceProvider.dpToPx(sizeDp)
        val heightPx = ResourceProvider.dpToPx(sizeDp)

        // Left edge at the target's horizontal centre, vertically centred on the target
        animation.x = childLocation[0].toFloat() - parentLocation[0] + targetView.width / 2 + offsetX
        // heightPx is subtracted before halving so the overlay is centred, e.g. a 100px target and
        // a 60px overlay give 20px below the target's top.
        animation.y = childLocation[1].toFloat() - parentLocation[1] + (targetView.height - heightPx) / 2 + offsetY

        val layoutParams = ViewGroup.LayoutParams(sizePx, heightPx)
        parentView.addView(animation, layoutParams)
        return animation
    }

    /**
     * Does nothing for a null view or one that has no ViewGroup parent, so calling it twice is
     * harmless.
     */
    fun removeFromParent(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    fun createView(context: Context): View {
        return LottieAnimationView(context).apply {
            setImageAssetsFolder(this@AnimationOverlay.imageFolder)
            setAnimation(animationFile)
            if (repeat) {
                // A repeat count of -1 makes Lottie loop without end.
                repeatCount = -1
            }
            // Playback starts here, before the view is attached to any parent.
            playAnimation()
        }
    }
}
