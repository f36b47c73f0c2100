/*
 * Loads a challenge and a default title through the service from ApiHolder, each wrapped in an
 * OrderResult, and picks one of three reward ranges by weight.
 */
package app.challenge.repository

import app.cache.debug.WeightedPicker
import app.common.lib.base.data.storage.ApiHolder
import app.common.lib.base.data.storage.Challenge
import app.util.crypto.StringDecryptor
import common.result.OrderResult

class ChallengeRepository {

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 4)
        }
    }

    fun loadChallenge(challengeId: String): OrderResult<Challenge> {
        return ApiHolder.service().storeJson(StringDecryptor.decrypt(byteArrayOf(), 174), challengeId)
    }

    fun loadDefaultTitle(): OrderResult<String> {
        return ApiHolder.service().fetch(StringDecryptor.decrypt(byteArrayOf(), 78))
    }

    /**
     * Weights 60, 15 and 25 sum to 100; the result is the item wrapping one of the ranges 20..50,
     * 60..70 or 150..200, not a number drawn from it.
     */
    fun buildRewardPicker(): WeightedPicker.WeightedItem<IntRange> {
        val picker = WeightedPicker<IntRange>()
        picker.add(WeightedPicker.WeightedItem(IntRange(20, 50)), 60)
        picker.add(WeightedPicker.WeightedItem(IntRange(60, 70)), 15)
        picker.add(WeightedPicker.WeightedItem(IntRange(150, 200)), 25)
        return picker.pickItem()
    }
}
