/*
 * Answers phrase queries from a DAO taken lazily from PhraseDatabase.getInstance(). evaluate and
 * getCandidates each map types 1, 2 and 3 to their own queries and send any other value to a
 * fourth. checkAnswer runs on the IO dispatcher and returns FeatureGate's result for a randomly
 * chosen value.
 */
package phrase.repository.impl

import app.anim.transition.FeatureGate
import app.lookup.api.LookupApi
import app.award.model.PrizeInfo
import phrase.repository.PhraseRepository
import app.util.crypto.text.codec.StringDecoder
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhraseRepositoryImpl : PhraseRepository {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 170)
        }
    }

    /**
     * Resolved on first use, so constructing the repository does not touch the database; Kotlin's
     * default lazy initialization is synchronized.
     */
    val dao: LookupApi by lazy { PhraseDatabase.getInstance().phraseDao }

    /**
     * Looks up an entry with the DAO query selected by [type].
     */
    override fun evaluate(type: Int, url: String, reason: String, factor: Float): PrizeInfo? {
        // Any type outside 1 to 3, such as 0 or 7, reaches lookupEntry.
        return when (type) {
            1 -> dao.findRecord(url, reason)
            2 -> dao.findEntry(url, reason)
            3 -> dao.resolveRecord(url, reason)
            else -> dao.lookupEntry(url, reason)
        }
    }

    override suspend fun checkAnswer(url: String?, reason: String?): Boolean = withContext(Dispatchers.IO) {
        // Both bounds are inclusive, so choice is 1, 2 or 3.
        val choice = (1..3).random()
        FeatureGate.checkEnabled(choice)
    }

    override fun getCandidates(type: Int, experience: String, timeRequired: Int, factor: Float): List<String>? {
        return when (type) {
            1 -> dao.findValues(experience, timeRequired)
            2 -> dao.listKeys(experience, timeRequired)
            3 -> dao.findNames(experience, timeRequired)
            else -> dao.listItems(experience, timeRequired)
        }
    }

    override fun getPhrase(): PrizeInfo? {
        return dao.getDefault()
    }
}
