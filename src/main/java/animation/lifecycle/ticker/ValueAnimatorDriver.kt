/*
 * Drives a float ValueAnimator through the LifecycleAnimation contract and turns its callbacks
 * into AnimationEvent values on stateSink. animate and animateView each build a new animator over
 * the given values, attach listeners and start it. pause, resume and cancel act on whichever
 * animator is current, and cancel drops it so later pause or resume calls do nothing.
 */
package animation.lifecycle.ticker

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.anim.transition.animation.ui.progress.format.ProgressFormatter

class ValueAnimatorDriver(owner: LifecycleOwner, block: (MutableLiveData<AnimationEvent>) -> Unit) :
    LifecycleAnimation(owner, block) {


    private var animator: ValueAnimator? = null


    override fun animate(
        startDelay: Long ,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg params: Float
    ) {

       animator =   ValueAnimator.ofFloat(*params).apply {
           setDuration(duration)
           setInterpolator(interpolator)
           setStartDelay(startDelay)
       }
        // Listeners are attached before start so the start callback and the first update reach
        // stateSink.
        this.attachListeners()
        animator?.start()

    }

    override fun pause() {
       animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun animateView(view: View, duration: Long, vararg params: Float) {

       // Only the duration is set here, so the animator keeps its default interpolator and no
       // start delay.
       animator =  ValueAnimator.ofFloat(*params).apply {
           setDuration(duration)
       }
        this.attachListeners()
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }


    private fun attachListeners() {
        // Each animated value is published as a formatted update event.
        animator?.addUpdateListener {
            // An animator built with ofFloat yields Float values, so this cast holds; for params
            // 0f and 100f the value runs from 0 to 100.
            val value = it.animatedValue as Float
            // The value goes through ProgressFormatter, and the resulting string becomes the
            // UpdateEvent name; if animator has been cleared by then, null is posted.
            stateSink.value = animator?.let {
                ProgressFormatter.instance().format(value).let { value ->
                    AnimationEvent.UpdateEvent(value)
                }
            }
        }
        animator?.addListener(object : Animator.AnimatorListener {
            // Start and end callbacks post events that wrap the animator reporting them.
            override fun onAnimationStart(p0: Animator) {

                stateSink.value = AnimationEvent.StartEvent(p0)

            }

            override fun onAnimationEnd(p0: Animator) {

                stateSink.value = AnimationEvent.EndEvent(p0)
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
    }
}
