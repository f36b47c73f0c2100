/*
 * Ties an animation's pause, resume and cancel to a LifecycleOwner and publishes progress through
 * one shared LiveData of AnimationEvent. The constructor first registers a lifecycle observer,
 * then hands the LiveData to the caller's block so it can start observing before any animation
 * runs. Subclasses implement the abstract operations and post their events to stateSink.
 */
package animation.lifecycle.ticker

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

abstract class LifecycleAnimation(var owner: LifecycleOwner, block: (MutableLiveData<AnimationEvent>) -> Unit) {


    /**
     * The LiveData is built on the first read of stateSink, and every later read returns that same
     * instance.
     */
    private val stateLazy = lazy {
        MutableLiveData<AnimationEvent>()
    }

    val stateSink get() = stateLazy.value

    init {
        owner.lifecycle.let { lifecycle ->

            val observer = object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)

                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                // Resume and pause follow the owner's resumed state, so the animation runs only
                // while the owner is in the foreground.
                override fun onResume(owner: LifecycleOwner) {
                    resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    pause()
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

                // Cancelling and then removing this observer means no further lifecycle callbacks
                // reach this object after destroy.
                override fun onDestroy(owner: LifecycleOwner) {
                    cancel()
                    lifecycle.removeObserver(this)
                }
            }
            lifecycle.addObserver(observer)
        }
        block.invoke(stateSink)
    }

    abstract fun animate(startDelay:Long ,duration: Long, interpolator: TimeInterpolator, vararg params: Float)
    abstract fun pause()
    abstract fun resume()
    abstract fun animateView(view: View, duration: Long, vararg params: Float)
    abstract fun cancel()

    fun skipDelay(delay: Long) {
    }


}
