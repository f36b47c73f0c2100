/*
 * Runs two infinitely repeating ObjectAnimators on one view together inside an AnimatorSet and
 * posts the set's lifecycle to stateSink. animateView builds the set, attaches the listener and
 * starts it. pause and resume forward to the set. cancel stops the set and drops the listener and
 * the set. Since both children repeat forever, the set keeps running until cancel() is called, and
 * an end event comes only through cancelling.
 */
package animation.lifecycle.ticker

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util.crypto.StringCipher
import app.util.crypto.StringDecryptor
import lifecycle.data.FragmentHost
import lifecycle.data.LiveValue

class ZoomAnimator(
    owner: FragmentHost,
    block: (LiveValue<AnimationEvent>) -> Unit
) : LifecycleAnimation(owner, block) {

    private var animatorSet: AnimatorSet? = null

    init {
        skipDelay(800)
    }

    /**
     * Unlike the translate listener, this one is never detached on end, and each callback writes
     * null instead of an event once animatorSet has been cleared.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            stateSink.value = animatorSet?.let {
                AnimationEvent.StartEvent(animation)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            stateSink.value = animatorSet?.let {
                AnimationEvent.EndEvent(animation)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            stateSink.value = animatorSet?.let {
                AnimationEvent.CancelEvent()
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
            stateSink.value = animatorSet?.let {
                AnimationEvent.EmptyEvent()
            }
        }
    }


    override fun pause() = animatorSet?.pause() ?: Unit

    override fun resume() = animatorSet?.resume() ?: Unit

    override fun animate(duration: Long, delay: Long, interpolator: TimeInterpolator, vararg vals: Float) {}

    override fun animateView(target: View, duration: Long, vararg vals: Float) {
        animatorSet = AnimatorSet()

        val mainAnimator: ObjectAnimator? = ObjectAnimator.ofFloat(
            target,
            StringCipher.decrypt(byteArrayOf(), 125),
            *vals
        )
        val pairedAnimator: ObjectAnimator? = ObjectAnimator.ofFloat(
            target,
            StringDecryptor.decrypt2(byteArrayOf(), 237),
            *vals
        )
        animatorSet?.addListener(listener)
        // A duration set on the AnimatorSet overrides the children's own durations, so each repeat
        // cycle of both animators lasts duration milliseconds.
        animatorSet?.setDuration(duration)

        mainAnimator?.repeatCount = ObjectAnimator.INFINITE
        mainAnimator?.repeatMode = ObjectAnimator.RESTART

        pairedAnimator?.repeatCount = ObjectAnimator.INFINITE
        pairedAnimator?.repeatMode = ObjectAnimator.RESTART

        // An interpolator set on the set is applied to both children, so every cycle slows toward
        // its end.
        animatorSet?.interpolator = DecelerateInterpolator()
        // play().with() starts both animators at the same moment, each driving a different
        // decrypted property name with the same vals.
        animatorSet?.play(mainAnimator)?.with(pairedAnimator)
        animatorSet?.start()
    }

    override fun cancel() {
        // The set is cancelled before its field is cleared, so the callbacks this triggers still
        // post events rather than null.
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }
}
