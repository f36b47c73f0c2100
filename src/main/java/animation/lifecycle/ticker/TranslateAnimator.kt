/*
 * Plays one ObjectAnimator on a view and reports its lifecycle through stateSink, the event value
 * inherited from LifecycleAnimation. animateView builds the animator, attaches the listener and
 * starts it. pause and resume forward to the animator, and cancel stops it and drops both
 * references.
 */
package animation.lifecycle.ticker

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.util.crypto.StringDecryptor
import lifecycle.data.FragmentHost
import lifecycle.data.LiveValue

class TranslateAnimator(
    owner: FragmentHost,
    block: (LiveValue<AnimationEvent>) -> Unit
) : LifecycleAnimation(owner, block) {
    private var animator: ObjectAnimator? = null

    /**
     * Each callback posts an AnimationEvent only while animator is set; once cancel() has cleared
     * it, the let yields null and null is written instead.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            stateSink.value = animator?.let {
                AnimationEvent.StartEvent(animation)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            animator?.removeListener(this)
            stateSink.value = animator?.let {
                AnimationEvent.EndEvent(animation)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            stateSink.value = animator?.let {
                AnimationEvent.CancelEvent()
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
            stateSink.value = animator?.let {
                AnimationEvent.EmptyEvent()
            }
        }
    }

    /**
     * Before animateView or after cancel, the elvis makes this a no-op that returns Unit.
     */
    override fun pause() = animator?.pause() ?: Unit
    override fun resume() = animator?.resume() ?: Unit

    override fun animate(duration: Long, delay: Long, interpolator: TimeInterpolator, vararg vals: Float) {}

    override fun animateView(target: View, duration: Long, vararg vals: Float) {
        // Animates a property named by a decrypted string through the vals keyframes, so a single
        // value runs from the property's current value to that value.
        animator = ObjectAnimator.ofFloat(
            target,
            StringDecryptor.decrypt2(byteArrayOf(), 62),
            *vals
        ).also {
            it.addListener(listener)
        }
        animator?.apply {
            interpolator = AccelerateDecelerateInterpolator()
            setDuration(duration)
            start()
        }
    }

    /**
     * The animator is cancelled before the field is cleared, so callbacks that cancel() fires
     * straight away still see it and post real events.
     */
    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }
}
