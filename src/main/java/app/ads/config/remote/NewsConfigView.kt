/*
 * Wraps a NewsConfig and re-exposes a subset of its string fields as non-null read-only
 * properties. Each property reads through to the wrapped object on every access, and toString
 * lists them with decrypted labels.
 */
package app.ads.config.remote

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class NewsConfigView(val newsConfig: NewsConfig) {

    /**
     * orEmpty turns a null, which Gson can write into a field declared non-null, into an empty
     * string.
     */
    val videoBase: String
        get() = newsConfig.videoBase.orEmpty()

    val code: String
        get() = newsConfig.code.orEmpty()

    val secondaryList: String
        get() = newsConfig.secondaryList.orEmpty()

    val relatedMsg: String
        get() = newsConfig.relatedMsg.orEmpty()

    val listMsg: String
        get() = newsConfig.listMsg.orEmpty()

    val appid: String
        get() = newsConfig.appid.orEmpty()

    val primaryList: String
        get() = newsConfig.primaryList.orEmpty()

    val appKey: String
        get() = newsConfig.appKey.orEmpty()

    val videoBack: String
        get() = newsConfig.videoBack.orEmpty()

    /**
     * Reads every property when called, so the text reflects the wrapped config's current values.
     */
    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(), 15) + appid +
                StringDecryptor.decrypt(byteArrayOf(), 239) + code +
                StringDecryptor.decrypt(byteArrayOf(), 175) + appKey +
                StringDecoder.decrypt(byteArrayOf(), 213) + listMsg + "," +
                StringDecryptor.decrypt(byteArrayOf(), 76) + primaryList +
                StringDecryptor.decrypt(byteArrayOf(), 231) + secondaryList + "," +
                StringDecoder.decrypt(byteArrayOf(), 246) + videoBack +
                StringDecoder.decrypt(byteArrayOf(), 48) + videoBase +
                StringDecryptor.decrypt(byteArrayOf(), 86) + relatedMsg + ")"
    }
}
