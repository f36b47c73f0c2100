package app.common.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a screen's tasks on the main thread while its host (a fragment or an activity) is at least started:
 * a task given while the host is stopped waits until it starts again; waiting tasks are dropped when the
 * host is destroyed. Ad callbacks use it to touch fragments only when a transaction is allowed.
 */
class FragmentViewModel(private val host: LifecycleOwner) : LifecycleEventObserver {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayDeque<Runnable>()
    private var observing = false

    fun execute(task: Runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { execute(task) }
            return
        }
        val state = host.lifecycle.currentState
        if (state == Lifecycle.State.DESTROYED) return
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            task.run()
            return
        }
        pending.addLast(task)
        if (!observing) {
            observing = true
            host.lifecycle.addObserver(this)
        }
    }

    fun post(task: Runnable) = execute(task)

    fun observeResult(task: Runnable) = execute(task)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> while (pending.isNotEmpty()) pending.removeFirst().run()
            Lifecycle.Event.ON_DESTROY -> {
                pending.clear()
                source.lifecycle.removeObserver(this)
                observing = false
            }
            else -> {}
        }
    }
}
