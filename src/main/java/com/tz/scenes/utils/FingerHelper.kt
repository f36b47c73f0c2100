/*
 * Builds a Lottie animation from an asset folder and an animation name, starts it playing, and
 * places it inside a ViewGroup next to an anchor view. The helper adds itself as an observer of
 * the owner's lifecycle when it is constructed. Each call to showAt creates a new view and
 * overwrites the stored reference. Views added earlier stay in their parent until detachFromParent
 * removes them.
 */
package com.tz.scenes.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import app.cache.util.DensityUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Shows a Lottie finger animation placed over an anchor view.
 */
class FingerHelper(
    private var imageFolder: String,
    private var animationName: String,
    private var repeatAnimation: Boolean,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    private var animationView:LottieAnimationView?=null


    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim(){
        animationView?.cancelAnimation()
    }

    fun createAnimationView(context: Context): LottieAnimationView {
        val lottieAnimView = LottieAnimationView(context)
        lottieAnimView.setImageAssetsFolder(imageFolder)
        lottieAnimView.setAnimation(animationName)
        // When repeatAnimation is false, the animation keeps Lottie's default repeat count.
        if (this.repeatAnimation) {
            lottieAnimView.repeatCount = LottieDrawable.INFINITE
        }
        lottieAnimView.playAnimation()
        return lottieAnimView
    }


    fun showAt(
        target: ViewGroup,
        anchorView: View,
        deltaX: Int = 0,
        deltaY: Int = 0,
        fingerSizeDp: Float = 60f
    ): View {
        val parentLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        // Both positions are in window coordinates, so their difference gives the anchor's
        // position inside target.
        target.getLocationInWindow(parentLocation)
        anchorView.getLocationInWindow(anchorLocation)
        animationView = createAnimationView(target.context)
        val widthPx = DensityUtil.dpToPx(fingerSizeDp)
        val heightPx = DensityUtil.dpToPx(fingerSizeDp)
        animationView?.let {
            // Starts at the anchor's horizontal centre and is centred on it vertically.
            it.x = (anchorLocation[0] - parentLocation[0] + anchorView.width / 2 + deltaX).toFloat()
            // For example, with target at (0,100), an anchor at (40,300) of size 80x40, heightPx
            // 120 and no deltas: x is 40+40=80 and y is 200+(40-120)/2=160. The division is
            // integer division.
            it.y = (anchorLocation[1] - parentLocation[1] + (anchorView.height - heightPx) / 2 + deltaY).toFloat()
            target.addView(
                it,
                ViewGroup.LayoutParams(
                    widthPx, heightPx
                ),
            )
        }
        // animationView was assigned just above, so the not-null assertion holds.
        return animationView!!
    }

    /**
     * Does nothing when view is null or its parent is not a ViewGroup.
     */
    fun detachFromParent(view: View?) {
        view?.let { fingerView ->
            (fingerView.parent as? ViewGroup)?.removeView(fingerView)
        }
    }
}
