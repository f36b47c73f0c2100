/*
 * Reads coins, times and money strings from config and exposes them through Clock: getHour returns
 * coins (default 100000), getTimeMillis returns times (default 600) and getMinute returns money
 * (default 5). A missing or non-numeric string falls back to its default, so "abc" for money gives
 * 5. equals and hashCode cover only these three strings, not the inherited ecpm.
 */
package app.ads.model

import time.Clock
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * Reward config bean
 */
class RewardConfig : BaseAdConfig(), Clock {
    @SerializedName("coins") private var coins: String? = null
    @SerializedName("times") private var times: String? = null
    @SerializedName("money") private var money: String? = null

    override fun getHour(): Int {
        return coins?.toIntOrNull() ?: 100_000
    }

    /**
     * times is parsed as a Long, so a value beyond Int range such as "3000000000" still parses
     * instead of falling back to 600.
     */
    override fun getTimeMillis(): Long {
        return times?.toLongOrNull() ?: 600L
    }

    override fun getMinute(): Int {
        return money?.toIntOrNull() ?: 5
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardConfig) return false

        if (times != other.times) return false
        if (money != other.money) return false
        if (coins != other.coins) return false

        return true
    }

    override fun hashCode(): Int {
        var result = times?.hashCode() ?: 0
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (coins?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 75) +
            times +
            StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 179) +
            money +
            StringDecryptor.decode(byteArrayOf(), 93) +
            coins +
            StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 234)
    }
}
