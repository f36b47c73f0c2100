package app.event.dispatch

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Thread-safe active state management.
 *
 * One-way state transition (inactive -> active); this class offers no reset.
 */
class ActiveState {

    /**
     * Activate state (one-way transition).
     *
     * Uses compareAndSet for atomic transition from inactive to active.
     */
    fun activate() {
        active.compareAndSet(false, true)
    }

    /**
     * Check if currently active.
     *
     * @return Current active state
     */
    fun isActive(): Boolean = active.get()

    companion object {
        /**
         * Global singleton instance.
         */
        val instance = ActiveState()

        /**
         * Thread-safe atomic boolean for active state.
         */
        var active = AtomicBoolean()
    }
}
