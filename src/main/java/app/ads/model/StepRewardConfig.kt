/*
 * Maps two step-reward JSON strings onto Clock: getHour returns the parsed num and getMinute the
 * parsed limit, each parsed on every call with defaults of 100 and 5. getTimeMillis is fixed at 0.
 */
package app.ads.model

import time.Clock
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

// hour = stepReward_num，minute = stepReward_limit
class StepRewardConfig : RouteEntry(), Clock {

    @SerializedName("stepReward_num")
    private var numStep: String? = null

    @SerializedName("stepReward_limit")
    private var limitStep: String? = null

    override fun getHour(): Int = numStep?.toIntOrNull() ?: 100

    override fun getMinute(): Int = limitStep?.toIntOrNull() ?: 5

    override fun getTimeMillis(): Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepRewardConfig) return false
        // Equality and hashCode compare the raw strings, so "5" and "05" count as different even
        // though both parse to 5.
        return numStep == other.numStep && limitStep == other.limitStep
    }

    override fun hashCode(): Int {
        var result = numStep?.hashCode() ?: 0
        result = 31 * result + (limitStep?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringDecoder.decrypt(byteArrayOf(), 251) + numStep +
            StringDecoder.decrypt(byteArrayOf(), 67) + limitStep +
            StringDecryptor.decrypt(byteArrayOf(), 165)

    companion object
}
