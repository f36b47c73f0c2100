/*
 * Maps each AnimType to the LifecycleAnimation subclass that plays it, passing the host and event
 * block through unchanged.
 */
package animation.lifecycle.ticker

import com.mc.cpyr.lib_common.utils.anim.AnimType
import lifecycle.data.FragmentHost
import lifecycle.data.LiveValue

class AnimatorFactory {
    fun create(
        owner: FragmentHost,
        type: AnimType,
        block: (LiveValue<AnimationEvent>) -> Unit
    ): LifecycleAnimation {
        // The when is the return value and has no else branch, so a new AnimType value will not
        // compile until it gets a branch here.
        return when (type) {
            AnimType.ROTATION -> AnimatorImpl(
                owner,
                block
            )
            AnimType.ZOOM -> ZoomAnimator(
                owner,
                block
            )
            AnimType.TRANSLATE -> TranslateAnimator(
                owner,
                block
            )
            AnimType.VALUE -> ValueAnimatorDriver(
                owner,
                block
            )
        }
    }
}
