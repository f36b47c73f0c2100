/*
 * Writes a record through one LocalStoreImpl and reads it back through another.
 */
package phrase.repository

import app.feed.model.CacheStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phrase.repository.impl.LocalStoreImpl

/** The phrase quiz's store keeps its record. */
@RunWith(RobolectricTestRunner::class)
class PhraseRepositoryTest {

    @Test
    fun storeKeepsRecord() {
        val store: LocalStore = LocalStoreImpl()
        store.record = CacheStats(hits = 3, misses = 2, timestamp = 7L)
        // Reading from a fresh instance shows the record outlives the instance that wrote it.
        assertEquals(CacheStats(3, 2, 7L), LocalStoreImpl().record)
    }
}
