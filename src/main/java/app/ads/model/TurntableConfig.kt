/*
 * Reads turntable_min, turntable_max and turntable_limit as strings and turns them into numbers
 * for Clock, each falling back to a default when it is missing or not an integer. getHour picks a
 * fresh random value from the min–max range on each call, so two calls can differ. getMinute
 * returns the limit (default 30), and getTimeMillis is always zero. equals and hashCode compare
 * the raw strings, so "7" and "07" differ, and the inherited ecpm is ignored.
 */
package app.ads.model

import time.Clock
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

/**
 * Turntable config bean
 */
class TurntableConfig : BaseAdConfig(), Clock {
    @SerializedName("turntable_min") private var minValue: String? = null
    @SerializedName("turntable_max") private var maxValue: String? = null
    @SerializedName("turntable_limit") private var limitValue: String? = null

    // Random value between the configured min (default 20) and max (default 30)
    override fun getHour(): Int {
        val max = maxValue?.toIntOrNull() ?: 30
        val min = minValue?.toIntOrNull() ?: 20
        // Both ends are inclusive: min "20" with max "20" always gives 20, while min "30" with max
        // "10" makes an empty range and random throws.
        return (min..max).random(Random)
    }

    override fun getMinute(): Int {
        return limitValue?.toIntOrNull() ?: 30
    }

    override fun getTimeMillis(): Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurntableConfig) return false

        if (maxValue != other.maxValue) return false
        if (minValue != other.minValue) return false
        if (limitValue != other.limitValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxValue?.hashCode() ?: 0
        result = 31 * result + (minValue?.hashCode() ?: 0)
        result = 31 * result + (limitValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 126) +
            maxValue +
            StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 79) +
            minValue +
            StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 163) +
            limitValue +
            StringDecryptor.decode(byteArrayOf(-76), 157)
    }
}
