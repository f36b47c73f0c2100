package app.ads.model

import com.google.gson.annotations.SerializedName
import time.Clock

/**
 * News config; values are kept as strings and parsed on read.
 *
 * Keys: news_times, news_duration, news_limit
 */
data class NewsConfig(
    @SerializedName("news_times")
    private val times: String? = null,

    @SerializedName("news_duration")
    private val duration: String? = null,

    @SerializedName("news_limit")
    private val limit: String? = null
) : RouteEntry(), Clock {

    override fun getHour(): Int {
        return times?.let { it.toIntOrNull() } ?: 10
    }

    override fun getTimeMillis(): Long {
        return duration?.let { it.toLongOrNull() } ?: 15L
    }

    override fun getMinute(): Int {
        return limit?.let { it.toIntOrNull() } ?: 400
    }

    class Holder
}
