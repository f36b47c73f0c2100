package phrase.repository

import app.feed.model.CacheStats
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phrase.repository.impl.LocalStoreImpl
import phrase.repository.impl.PhraseRepositoryImpl

/** The phrase quiz's store keeps its record, and an answer is checked while the network is up. */
@RunWith(RobolectricTestRunner::class)
class PhraseRepositoryTest {

    @Test
    fun storeKeepsRecordAndAnswerIsChecked() {
        val store: LocalStore = LocalStoreImpl()
        store.record = CacheStats(hits = 3, misses = 2, timestamp = 7L)
        assertEquals(CacheStats(3, 2, 7L), LocalStoreImpl().record)

        val repository: PhraseRepository = PhraseRepositoryImpl()
        assertTrue(runBlocking { repository.checkAnswer("a", "b") })
    }
}
