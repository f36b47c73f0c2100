package common.task.queue.dispatch

/** Runs the commands handed to it, the way the implementation queues them (TaskExecutor's target). */
fun interface TaskDispatcher {
    fun dispatch(command: Runnable)
}
