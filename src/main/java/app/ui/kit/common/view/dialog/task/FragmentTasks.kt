package app.ui.kit.common.view.dialog.task

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs UI tasks (such as showing a dialog) for a fragment once it is resumed: at once (posted to
 * the main thread) if it is, otherwise at its next ON_RESUME. Tasks of a destroyed fragment are dropped.
 */
class FragmentTasks private constructor(private val fragment: Fragment) {

    fun post(task: Runnable) {
        val lifecycle = fragment.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            MAIN.post {
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) task.run()
            }
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this)
                    task.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        private val MAIN = Handler(Looper.getMainLooper())

        fun of(fragment: Fragment): FragmentTasks = FragmentTasks(fragment)
    }
}
