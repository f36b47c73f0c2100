/*
 * Holds four bubble settings that Gson fills as strings, exposed through Clock: a random hour
 * between min and max, the limit as the minute and the times value from getTimeMillis. Each one is
 * parsed on every call and falls back to a default when it is missing or not a number.
 */
package app.ads.model

import time.Clock
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

// hour 随机范围 [bubble_min, bubble_max]
class BubbleConfig : RouteEntry(), Clock {

    @SerializedName("bubble_max")
    private var maxBubble: String? = null

    @SerializedName("bubble_min")
    private var minBubble: String? = null

    @SerializedName("bubble_limit")
    private var limitBubble: String? = null

    @SerializedName("bubble_times")
    private var timesBubble: String? = null

    // hour 随机
    override fun getHour(): Int {
        val max = maxBubble?.toIntOrNull() ?: 30
        val min = minBubble?.toIntOrNull() ?: 20
        // min is not clamped here. With min "40" and max "30" the range is empty and random throws
        // NoSuchElementException, while the defaults give 20..30 inclusive.
        return (min..max).random(Random.Default)
    }

    override fun getMinute(): Int = limitBubble?.toIntOrNull() ?: 10

    /**
     * Falls back to 120 when bubble_times is absent or does not parse as a Long, for example
     * "1.5".
     */
    override fun getTimeMillis(): Long = timesBubble?.toLongOrNull() ?: 120L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BubbleConfig) return false
        return maxBubble == other.maxBubble &&
            minBubble == other.minBubble &&
            limitBubble == other.limitBubble &&
            timesBubble == other.timesBubble
    }

    override fun hashCode(): Int {
        var result = maxBubble?.hashCode() ?: 0
        result = 31 * result + (minBubble?.hashCode() ?: 0)
        result = 31 * result + (limitBubble?.hashCode() ?: 0)
        result = 31 * result + (timesBubble?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringDecryptor.decrypt(byteArrayOf(), 231) + maxBubble +
            StringDecoder.decrypt(byteArrayOf(), 142) + minBubble +
            StringDecoder.decrypt(byteArrayOf(), 49) + limitBubble +
            StringDecryptor.decrypt(byteArrayOf(), 10) + timesBubble +
            StringDecoder.decrypt(byteArrayOf(), 54)

    companion object
}
