/*
 * Serves turntable extra settings through Clock: Gson fills three strings, getHour draws a random
 * value in the min..max range, getMinute returns the limit and getTimeMillis is always 0. Values
 * are parsed on every call, so a missing or unparseable string falls back to a default without any
 * error.
 */
package app.ads.model

import time.Clock
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

// hour 随机范围 [turntableExtra_min, turntableExtra_max]
// minute = turntableExtra_limit（默认 3）
class TurntableExtraConfig : RouteEntry(), Clock {

    @SerializedName("turntableExtra_max")
    private var maxExtra: String? = null

    @SerializedName("turntableExtra_min")
    private var minExtra: String? = null

    @SerializedName("turntableExtra_limit")
    private var limitExtra: String? = null

    override fun getHour(): Int {
        val max = maxExtra?.toIntOrNull() ?: 50
        val min = minExtra?.toIntOrNull() ?: 30
        // The defaults give 30..50 inclusive. No clamping is done, so a min above max leaves the
        // range empty and random throws NoSuchElementException.
        return (min..max).random(Random.Default)
    }

    override fun getMinute(): Int = limitExtra?.toIntOrNull() ?: 3

    override fun getTimeMillis(): Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurntableExtraConfig) return false
        return maxExtra == other.maxExtra &&
            minExtra == other.minExtra &&
            limitExtra == other.limitExtra
    }

    override fun hashCode(): Int {
        // Null fields add 0 to the 31-based hash, which matches equals treating two nulls as
        // equal.
        var result = maxExtra?.hashCode() ?: 0
        result = 31 * result + (minExtra?.hashCode() ?: 0)
        result = 31 * result + (limitExtra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringDecryptor.decrypt(byteArrayOf(), 126) + maxExtra +
            StringDecryptor.decrypt(byteArrayOf(), 151) + minExtra +
            StringDecryptor.decrypt(byteArrayOf(), 45) + limitExtra +
            StringDecryptor.decrypt(byteArrayOf(), 206)

    companion object
}
