package app.core.base.flag

/**
 * A job that com.vellafen.api.manager.worker.ProxyWorker runs by class name (it is created through its
 * no-argument constructor). [execute] runs [check]; while the job [isActive] the worker schedules it
 * again after [getDelay].
 */
abstract class Toggle {

    /** Runs so far by this instance. */
    private var runs = 0

    /** The work itself; true when it succeeded. */
    abstract suspend fun check(): Boolean

    /** Time (ms) until the run with number [index] (see [getPriority]). */
    abstract fun getDelay(index: Int): Long

    /** Whether the job is to be scheduled again after this run. */
    open fun isActive(): Boolean = true

    /** Runs [check] and counts the run; a failure counts as an unsuccessful run. */
    suspend fun execute(): Boolean =
        try {
            check()
        } finally {
            runs++
        }

    /** Called with the result of [execute]. */
    open fun onExecuted(success: Boolean) {}

    /** Number of the next run: counting the runs made so far when [afterRun], else the first. */
    fun getPriority(afterRun: Boolean): Int = if (afterRun) runs else 0
}
