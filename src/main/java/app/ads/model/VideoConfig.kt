/*
 * Holds video settings that Gson reads as strings and serves them through Clock, parsing on each
 * call and using a default when a value is null or not a number.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName
import time.Clock

/**
 * Video config; values are kept as strings and parsed on read.
 *
 * Keys: video_times, video_limit, video_duration
 */
data class VideoConfig(
    @SerializedName("video_duration")
    private val duration: String? = null,

    @SerializedName("video_times")
    private val times: String? = null,

    @SerializedName("video_limit")
    private val limit: String? = null
) : RouteEntry(), Clock {

    override fun getHour(): Int {
        return times?.let {
            it.toIntOrNull()
        } ?: 10
    }

    /**
     * The duration is returned unscaled, so "45" gives 45L, while "4.5" fails to parse and gives
     * 30L.
     */
    override fun getTimeMillis(): Long {
        return duration?.let {
            it.toLongOrNull()
        } ?: 30L
    }

    override fun getMinute(): Int {
        return limit?.let {
            it.toIntOrNull()
        } ?: 400
    }

    class Holder
}
