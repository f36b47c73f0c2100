/*
 * Measures milliseconds since restart() via elapsedRealtime; elapsed is -1 before any start and
 * stops at pausedAt when that is set.
 */
package app.navigation

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class Stopwatch {
    var startedAt: Long = 0
    var pausedAt: Long = 0

    val elapsed: Long
        get() {
            if (startedAt == 0L) {
                return -1L
            }
            val endedAt = if (pausedAt > 0) pausedAt else SystemClock.elapsedRealtime()
            return abs(startedAt - endedAt)
        }

    fun restart(): Long {
        startedAt = SystemClock.elapsedRealtime()
        pausedAt = 0
        return startedAt
    }

    /**
     * E.g. started 500 ms ago: target 300 restarts and returns 500, target 1000 returns -1; an
     * unstarted watch restarts and returns 0.
     */
    fun remainingAfter(target: Long): Long {
        val elapsedValue = elapsed

        if (elapsedValue == -1L || elapsedValue > target) {
            restart()
            return max(elapsedValue, 0L)
        }
        return -1L
    }
}
