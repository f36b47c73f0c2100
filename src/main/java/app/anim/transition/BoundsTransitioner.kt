package app.anim.transition

import android.animation.Animator

/** What [FlyAnimator] moves a view between, and who follows the flight. */
object BoundsTransitioner {

    /** A view's place inside the flight's container. */
    data class Bounds(val left: Int, val top: Int, val width: Int, val height: Int)

    /** Follows a flight: its progress (0..1), its start and its end. */
    interface TransitionListener {
        fun update(value: Float)

        fun onAnimationStart(animator: Animator)

        fun onAnimationEnd(animator: Animator)
    }
}
