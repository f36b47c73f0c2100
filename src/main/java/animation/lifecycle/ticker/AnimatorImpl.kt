/*
 * Drives one ObjectAnimator on a View and reports its progress to the inherited stateSink as
 * AnimationEvent values. animateView builds the animator, attaches the shared listener and starts
 * it. pause, resume and cancel then act on whichever animator is currently held. Each listener
 * callback emits an event only while the animator field is set, and emits null otherwise.
 */
package animation.lifecycle.ticker

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.util.crypto.string.codec.StringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class AnimatorImpl(
        owner: LifecycleOwner,
        callback: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimation(
        owner,
        callback
) {
    private var animator: ObjectAnimator? = null
    /**
     * Each callback checks the animator field rather than the animation argument, so a callback
     * that runs after cancel cleared the field sends null to stateSink.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            stateSink.setValue(if (animator != null) {
                AnimationEvent.StartEvent(animation)
            } else null)
        }

        override fun onAnimationEnd(animation: Animator?) {
            // The listener detaches itself on end, so the finished animator no longer refers back
            // to it.
            animator?.removeListener(this)
            stateSink.setValue(if (animator != null) {
                AnimationEvent.EndEvent(animation)
            } else null)
        }

        override fun onAnimationCancel(animation: Animator?) {
            stateSink.setValue(if (animator != null) {
                AnimationEvent.CancelEvent()
            } else null)
        }

        override fun onAnimationRepeat(animation: Animator?) {
            stateSink.setValue(if (animator != null) {
                AnimationEvent.EmptyEvent()
            } else null)
        }
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun animate(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg args: Float) {
        // Intentionally does nothing in this implementation.
    }

    override fun animateView(view: View, duration: Long, vararg args: Float) {
        // args are the float keyframe values for the property name produced by StringDecoder. The
        // new animator replaces any previous reference held in the field.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 35), *args)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        // start runs only after the listener, interpolator and duration are set, so
        // onAnimationStart already sees the configured animator.
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
        listener = null
        // Clearing both fields turns later pause, resume and cancel calls into no-ops until
        // animateView runs again.
        animator = null
    }
}
