package app.ads.model

import com.google.gson.annotations.SerializedName
import time.Clock

/**
 * Daily login config; values are kept as strings and parsed on read.
 *
 * Keys: loginDaily_extra, loginDaily_limit, loginDaily_days, loginDaily_times
 */
data class LoginDailyConfig(
    @SerializedName("loginDaily_days")
    val days: String? = null,

    @SerializedName("loginDaily_extra")
    val extra: String? = null,

    @SerializedName("loginDaily_limit")
    private val limit: String? = null,

    @SerializedName("loginDaily_times")
    private val times: String? = null
) : RouteEntry(), Clock {

    override fun getHour(): Int {
        val times = times?.let { it.toIntOrNull() } ?: 0

        // A times value of 7 selects the extra amount instead of the days value
        return if (times == 7) {
            extra?.let { it.toIntOrNull() } ?: 0
        } else {
            days?.let { it.toIntOrNull() } ?: 50
        }
    }

    override fun getTimeMillis(): Long {
        return times?.let {
            it.toLongOrNull()
        } ?: 0L
    }

    override fun getMinute(): Int {
        return limit?.let {
            it.toIntOrNull()
        } ?: 1
    }

    class Holder
}
