/*
 * Moves a view around inside its parent in a bouncing path. Each step adds a fixed step to the
 * horizontal and vertical offsets, reverses direction when the view touches a container edge, and
 * animates the view toward the new offsets. dockToEdge waits for the container's layout before a
 * step, and each animation's end calls dockToEdge again, so the steps repeat indefinitely.
 * Direction and offset state live in this singleton and are shared by every view passed in.
 */
package app.countdown.overlay

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor

object EdgeDocker {
    private var enabled = true
    /**
     * 3 means the vertical offset grows each step, 2 that it shrinks.
     */
    private var verticalEdge = 3
    /**
     * 1 means the horizontal offset grows each step, 0 that it shrinks.
     */
    private var horizontalEdge = 1
    private var horizontalStep = 5
    /**
     * Offsets accumulate across steps and are the absolute animation targets, not per-step deltas.
     */
    private var horizontalOffset = 0
    private var verticalStep = 5
    private var verticalOffset = 0

    fun dockToEdge(view: View, group: ViewGroup, durationMs: Long) {
        // Before layout, the container's size cannot be trusted for edge checks, so the step waits
        // for the next layout pass.
        if (!ViewCompat.isLaidOut(group) || group.isLayoutRequested) {
            group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes it fire only once per wait.
                    v.removeOnLayoutChangeListener(this)
                    applyDockLogic(view, group, durationMs)
                }
            })
        } else {
            applyDockLogic(view, group, durationMs)
        }
    }

    // Moves the view one step further and reverses direction when it reaches an edge of the container.
    private fun applyDockLogic(view: View, group: ViewGroup, durationMs: Long) {
        // When disabled, the offsets stay the same but the view is still animated to them, so the
        // loop keeps running.
        if (enabled) {
            // Example: at x = 0 the edge becomes 1 and the offset rises by 5 per step. While the
            // view stays inside, it keeps rising. Once x + width reaches the container width, the
            // edge becomes 0 and the offset falls by 5.
            if (view.x > 0.0f && horizontalEdge == 1 && view.x + view.width <= group.width) {
                horizontalOffset += horizontalStep
            } else if (view.x <= 0.0f) {
                horizontalEdge = 1
                horizontalOffset += horizontalStep
            } else if (view.x + view.width >= group.width) {
                horizontalEdge = 0
                horizontalOffset -= horizontalStep
            } else if (horizontalEdge == 0) {
                horizontalOffset -= horizontalStep
            }

            // Same scheme vertically, except that edge 2 makes the offset shrink and edge 3 makes
            // it grow.
            if (view.y > 0.0f && verticalEdge == 2 && view.y + view.height <= group.height) {
                verticalOffset -= verticalStep
            } else if (view.y <= 0.0f) {
                verticalEdge = 3
                verticalOffset += verticalStep
            } else if (view.y + view.height >= group.height) {
                verticalEdge = 2
                verticalOffset -= verticalStep
            } else if (verticalEdge == 3) {
                verticalOffset += verticalStep
            }
        }
        animateTranslation(view, group, horizontalOffset, verticalOffset, durationMs)
    }

    private fun animateTranslation(view: View, container: ViewGroup, dx: Int, dy: Int, durationMs: Long) {
        val set = AnimatorSet()
        val verticalAnimator = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(byteArrayOf(), 0x28), dy.toFloat())
        val horizontalAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 0x06), dx.toFloat())
        horizontalAnimator.setDuration(durationMs)
        verticalAnimator.setDuration(durationMs)

        // Both animators run together and share durationMs, so the move is diagonal.
        set.play(verticalAnimator)?.with(horizontalAnimator)
        set.start()

        // Starts the next step once this one has finished.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the listeners keeps this finished set from firing the callback again.
                set.removeAllListeners()
                dockToEdge(view, container, durationMs)
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

}
