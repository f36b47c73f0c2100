package app.ads.model

import com.google.gson.annotations.SerializedName
import time.Clock

/**
 * Lucky star config; values are kept as strings and parsed on read.
 *
 * Keys: luckyStar_min, luckyStar_limit, luckyStar_max
 */
data class LuckyStarConfig(
    @SerializedName("luckyStar_max")
    private val max: String? = null,

    @SerializedName("luckyStar_min")
    private val min: String? = null,

    @SerializedName("luckyStar_limit")
    private val limit: String? = null
) : RouteEntry(), Clock {

    // Random value between min and max, both inclusive
    override fun getHour(): Int {
        var hours = 40
        var start = 30
        max?.let {
            hours = it.toIntOrNull() ?: 40
        }
        min?.let {
            start = it.toIntOrNull() ?: 30
        }

        return (start..hours).random()
    }

    override fun getTimeMillis(): Long {
        return 0L
    }

    override fun getMinute(): Int {
        return limit?.let {
            it.toIntOrNull()
        } ?: 3
    }

    class Holder
}
