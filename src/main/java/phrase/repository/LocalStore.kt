/*
 * Contract for a store that keeps a cache record and job stats, and can be cleared.
 */
package phrase.repository

import app.feed.model.CacheStats
import app.feed.model.JobStats

interface LocalStore {

    fun clear()

    var record: CacheStats

    var stats: JobStats
}
