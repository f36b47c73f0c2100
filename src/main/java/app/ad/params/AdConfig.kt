/*
 * Holds one ad configuration read by Gson, with value-based equality over all five fields,
 * including the private channel and app id that nothing outside the class reads. Every constructor
 * parameter has a default, so missing JSON keys leave empty strings or zero counts.
 */
package app.ad.params

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

class AdConfig(
    @SerializedName("channel") private val channel: String = "",
    @SerializedName("appid")   private val appId: String = "",
    @SerializedName("video")   val video: Int = 0,
    @SerializedName("plaque")  val plaque: Int = 0,
    @SerializedName("splash")  val splash: Int = 0
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (channel != other.channel) return false
        if (appId != other.appId) return false
        if (video != other.video) return false
        if (plaque != other.plaque) return false
        return (splash == other.splash)
    }

    /**
     * Hashes fields in declaration order with multiplier 31, so video weighs 961, plaque 31 and
     * splash 1; video=1 and splash=1 give hashes that differ by 960.
     */
    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + video
        result = 31 * result + plaque
        result = 31 * result + splash
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decrypt(byteArrayOf(), 114)}$channel" +
                "${StringDecoder.decrypt(byteArrayOf(), 195)}$appId" +
                "${StringDecryptor.decrypt(byteArrayOf(), 178)}$video" +
                "${StringDecryptor.decrypt(byteArrayOf(), 4)}$plaque" +
                "${StringDecryptor.decrypt(byteArrayOf(), 242)}$splash" +
                StringDecoder.decrypt(byteArrayOf(), 77)
    }
}
