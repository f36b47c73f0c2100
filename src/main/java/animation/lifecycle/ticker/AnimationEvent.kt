/*
 * Defines a sealed family of animation events, each carrying an optional name and an optional
 * Animator and answering whether it is running, done or cancelled. StartEvent and EndEvent wrap
 * the animator reported by a listener, UpdateEvent carries a name string and no animator, and
 * EmptyEvent and CancelEvent carry neither. Each subclass answers the three queries from its own
 * fields, not from the animator's live state.
 */
package animation.lifecycle.ticker

import android.animation.Animator

sealed class AnimationEvent(
    val name: String? = null,
    val animator: Animator? = null
) {
    abstract fun isRunning(): Boolean
    abstract fun isDone(): Boolean
    abstract fun isCancelled(): Boolean

    /**
     * isRunning reads the fixed started flag, so it is true for every StartEvent, while isDone and
     * isCancelled read the mutable ended and paused flags, which start false.
     */
    class StartEvent(animator: Animator?) : AnimationEvent(null, animator) {
        val started = true
        var paused = false
        var ended = false
        override fun isRunning(): Boolean {
            return started
        }

        override fun isDone(): Boolean {
            return ended
        }

        override fun isCancelled(): Boolean {
            return paused
        }


    }

    /**
     * done starts true and running is fixed false, so a fresh EndEvent reports finished and not
     * running.
     */
    class EndEvent(animator: Animator?) : AnimationEvent(null, animator) {
        var done = true
        val running = false
        var cancelled = false

        override fun isRunning(): Boolean {
            return running
        }

        override fun isDone(): Boolean {
            return done
        }

        override fun isCancelled(): Boolean {
            return cancelled
        }
    }

    /**
     * All three flags start false and stay mutable, so callers can set them after building the
     * event.
     */
    class EmptyEvent : AnimationEvent() {
        var done = false
        var running = false
        var cancelled = false

        override fun isRunning(): Boolean {
            return running
        }

        override fun isDone(): Boolean {
            return done
        }

        override fun isCancelled(): Boolean {
            return cancelled
        }
    }

    /**
     * The given string becomes the base name and the animator stays null; isCancelled reads the
     * fixed cancelled value, true for every instance.
     */
    class UpdateEvent(animationName: String) : AnimationEvent(animationName, null) {
        var done = false
        var running = false
        val cancelled = true
        override fun isRunning(): Boolean {
            return running
        }

        override fun isDone(): Boolean {
            return done
        }

        override fun isCancelled(): Boolean {
            return cancelled
        }
    }

    class CancelEvent : AnimationEvent() {
        var done = false
        var running = false
        var cancelled = false
        override fun isRunning(): Boolean {
            return running
        }

        override fun isDone(): Boolean {
            return done
        }

        override fun isCancelled(): Boolean {
            return cancelled
        }
    }
}
