package startup.task.base

/**
 * One module's start-up work, run once when the process starts.
 */
abstract class StartupTask {
    abstract fun init()
}
