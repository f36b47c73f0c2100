/*
 * Holds the news message configuration parsed by Gson, which writes the backing fields directly
 * even where the setters are private. Text settings start with decrypted defaults. The Boolean and
 * Int getters turn that text into values on every read, with fallbacks when it does not parse, so
 * a later deserialization changes their results.
 */
package app.ads.config.remote

import app.social.model.ShareConfig
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * 消息提示
 */
class NewsConfig {
    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appid")
    var appid: String = ""
        private set
    @SerializedName("code")
    var code: String = ""
        private set

    @SerializedName("appkey")
    var appKey: String = ""
        private set
    @SerializedName("list_msg")
    var listMsg: String = ""
        private set
    /**
     * Nullable; stays null when the JSON has no such key.
     */
    @SerializedName("tt")
    var ttSource: ShareConfig.AppIdValue? = null
        private set
    @ConfigKey("s1")
    var primaryList: String = ""
        private set
    @SerializedName("video_back")
    var videoBack: String = ""
        private set
    @SerializedName("video_base")
    var videoBase: String = ""
        private set
    @SerializedName("related_msg")
    var relatedMsg: String = ""
        private set
    @SerializedName("baidu")
    var baiduSource: ShareConfig.AppIdHolder? = null
        private set

    /**
     * Compares sdkType with a decrypted constant on every read.
     */
    val isPrimarySdk: Boolean get() = sdkType == StringDecryptor.decrypt(byteArrayOf(), 199)

    @ConfigKey("t1")
    var secondaryList: String = ""
        private set

    val isSecondarySdk: Boolean get() = sdkType == StringDecryptor.decrypt(byteArrayOf(), 12)

    @SerializedName("useNewsAd")
    private var useNewsAdText: String = StringDecryptor.decrypt(byteArrayOf(), 219)

    /**
     * Only text that parses to exactly 1 enables it; non-numeric text counts as 0, so "yes" gives
     * false.
     */
    val isUseNewsAd: Boolean get() = (useNewsAdText.toIntOrNull() ?: 0) == 1


    /**
     * Falls back to 1 when newsFontText is not an integer, e.g. "abc" gives 1 and "2" gives 2.
     */
    val newsFontSize: Int get() = newsFontText.toIntOrNull() ?: 1

    @SerializedName("newsAdInterval")
    private var newsAdIntervalText: String = StringDecryptor.decrypt(byteArrayOf(), 3)

    /**
     * Falls back to 3 when the text is not an integer, e.g. "5" gives 5 and "" gives 3.
     */
    val newsAdInterval: Int get() = newsAdIntervalText.toIntOrNull() ?: 3

    @SerializedName("newsFirstAd")
    private var newsFirstAdText: String = StringDecoder.decrypt(byteArrayOf(), 196)

    /**
     * Falls back to 1 when newsFirstAdText is not an integer.
     */
    val newsFirstAdType: Int get() = newsFirstAdText.toIntOrNull() ?: 1

    @SerializedName("newsFont")
    private var newsFontText: String = StringDecoder.decrypt(byteArrayOf(), 81)

    /**
     * Joins decrypted labels with the raw text fields, not the parsed values, so it shows the text
     * exactly as received.
     */
    override fun toString(): String {
        return StringDecryptor.decrypt(byteArrayOf(), 102) + sdkType +
                StringDecoder.decrypt(byteArrayOf(), 34) + appid +
                StringDecoder.decrypt(byteArrayOf(), 212) + useNewsAdText +
                StringDecoder.decrypt(byteArrayOf(), 153) + newsFirstAdText +
                StringDecoder.decrypt(byteArrayOf(), 8) + newsAdIntervalText +
                StringDecoder.decrypt(byteArrayOf(), 244) + newsFontText + "]"
    }

    companion object {
        init {
            StringDecoder.decrypt(byteArrayOf(), 128)
            StringDecryptor.decrypt(byteArrayOf(), 211)
            StringDecoder.decrypt(byteArrayOf(), 210)
        }
    }

}
