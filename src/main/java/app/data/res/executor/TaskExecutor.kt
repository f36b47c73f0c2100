/*
 * Adapts a TaskDispatcher to Executor by passing every submitted Runnable to dispatch.
 */
package app.data.res.executor

import java.util.concurrent.Executor

import common.task.queue.dispatch.TaskDispatcher

class TaskExecutor(@JvmField val dispatcher: TaskDispatcher) : Executor {
    override fun execute(command: Runnable) {
        dispatcher.dispatch(command)
    }
}
