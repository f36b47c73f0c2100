/*
 * Maps the wallpaper_num and wallpaper_limit JSON strings onto Clock, parsing num as the hour
 * (default 100) and limit as the minute (default 1) on every call, while getTimeMillis always
 * returns 0.
 */
package app.ads.model

import time.Clock
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

// minute = wallpaper_limit，hour = wallpaper_num
class WallpaperConfig : RouteEntry(), Clock {

    @SerializedName("wallpaper_num")
    private var num: String? = null

    @SerializedName("wallpaper_limit")
    private var limit: String? = null

    override fun getHour(): Int = num?.toIntOrNull() ?: 100

    override fun getMinute(): Int = limit?.toIntOrNull() ?: 1

    override fun getTimeMillis(): Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallpaperConfig) return false
        return num == other.num && limit == other.limit
    }

    override fun hashCode(): Int {
        var result = num?.hashCode() ?: 0
        result = 31 * result + (limit?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins the raw field strings, with a null shown as "null", between segments returned by the
     * decrypt helpers.
     */
    override fun toString(): String =
        StringDecryptor.decrypt(byteArrayOf(), 18) + num +
            StringDecoder.decrypt(byteArrayOf(), 176) + limit +
            StringDecoder.decrypt(byteArrayOf(), 242)
}
