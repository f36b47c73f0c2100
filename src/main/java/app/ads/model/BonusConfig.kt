/*
 * Holds four bonus settings that Gson fills from JSON as raw strings, and serves them through
 * Clock: getHour draws a random value between the min and max settings, getMinute returns the
 * limit and getTimeMillis returns the times value. Each getter parses its string on every call and
 * falls back to a fixed default when the string is missing or not a number.
 */
package app.ads.model

import time.Clock
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

// hour 随机范围 [bonus_min, bonus_max]
class BonusConfig : RouteEntry(), Clock {

    @SerializedName("bonus_max")
    private var maxBonus: String? = null

    @SerializedName("bonus_min")
    private var minBonus: String? = null

    @SerializedName("bonus_limit")
    private var limitBonus: String? = null

    @SerializedName("bonus_times")
    private var timesBonus: String? = null

    // hour 随机
    override fun getHour(): Int {
        // Input such as "abc", or a number outside the Int range, parses to null and falls back to
        // the default, so with neither bound set the range is 20..30.
        val max = maxBonus?.toIntOrNull() ?: 30
        val min = minBonus?.toIntOrNull() ?: 20
        // min is clamped to max, so min "40" with max "30" gives the range 30..30 and always
        // returns 30 rather than an empty range.
        return (min.coerceAtMost(max)..max).random(Random.Default)
    }

    override fun getMinute(): Int = limitBonus?.toIntOrNull() ?: 10

    override fun getTimeMillis(): Long = timesBonus?.toLongOrNull() ?: 600L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusConfig) return false
        return maxBonus == other.maxBonus &&
            minBonus == other.minBonus &&
            limitBonus == other.limitBonus &&
            timesBonus == other.timesBonus
    }

    override fun hashCode(): Int {
        var result = maxBonus?.hashCode() ?: 0
        result = 31 * result + (minBonus?.hashCode() ?: 0)
        result = 31 * result + (limitBonus?.hashCode() ?: 0)
        result = 31 * result + (timesBonus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringDecoder.decrypt(byteArrayOf(), 154) + maxBonus +
            StringDecoder.decrypt(byteArrayOf(), 208) + minBonus +
            StringDecoder.decrypt(byteArrayOf(), 219) + limitBonus +
            StringDecoder.decrypt(byteArrayOf(), 153) + timesBonus +
            StringDecryptor.decrypt(byteArrayOf(), 144)

    companion object
}
