/*
 * Contract for looking up prize entries and candidate strings by an integer type, checking answers
 * asynchronously, and fetching a default phrase.
 */
package phrase.repository

import app.award.model.PrizeInfo

interface PhraseRepository {

    fun evaluate(type: Int, url: String, reason: String, factor: Float): PrizeInfo?


    suspend fun checkAnswer(url: String?, reason: String?): Boolean

    fun getCandidates(type: Int, experience: String, timeRequired: Int, factor: Float): List<String>?

    fun getPhrase(): PrizeInfo?



    object Instance

    companion object {

        @JvmField
        val begin: Boolean = computeBegin()

        private fun computeBegin(): Boolean {
            val instance = PhraseRepository.Instance
            return true
        }

    }
}
