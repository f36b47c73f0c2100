package app.lifecycle.session.tracking.timing

/**
 * The times of the app's last update broadcast and last session broadcast
 * (AppLifecycleMonitor marks them as they come).
 */
class SessionTracker private constructor() {

    @Volatile
    private var updatedAt = 0L

    @Volatile
    private var sessionAt = 0L

    /** Marks that an update broadcast came now. */
    fun markUpdate() {
        updatedAt = System.currentTimeMillis()
    }

    /** Marks that a session broadcast came now. */
    fun updateSessionTimeStamp() {
        sessionAt = System.currentTimeMillis()
    }

    companion object {
        private val holder by lazy { SessionTracker() }

        @JvmStatic
        fun getInstance(): SessionTracker = holder
    }
}
