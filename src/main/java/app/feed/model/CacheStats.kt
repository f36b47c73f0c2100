/*
 * Mutable hit and miss counters, stamped with creation time in epoch milliseconds.
 */
package app.feed.model

data class CacheStats(
    var hits: Int = 0,
    var misses: Int = 0,
    var timestamp: Long = System.currentTimeMillis(),
)
