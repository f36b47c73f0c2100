/*
 * Pairs job and cache counters by reference, without copying them.
 */
package app.feed.model

data class SessionSnapshot(
    val stats: JobStats,
    val cache: CacheStats,
)
