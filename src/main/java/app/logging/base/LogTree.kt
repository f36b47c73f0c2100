package app.logging.base

/** Where the app's log lines go: one line at a time, with its android.util.Log priority and tag. */
interface LogTree {
    fun log(priority: Int, tag: String, message: String, t: Throwable?)
}
