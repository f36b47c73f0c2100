/*
 * Reports news-feed events from the DP SDK to the app log: the SDK calls these overrides on the
 * listener it was given, and each one runs the base behaviour first, then logs through LogWrapper
 * under FragmentKey.instance.
 */
package app.news.viewmodel

import app.cache.log.LogWrapper
import app.fragment.navigation.FragmentKey
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.bytedance.sdk.dp.IDPNewsListener

class NewsListener(
) : IDPNewsListener() {
    /**
     * The event map goes only to super; the log line carries fixed tag and message strings from
     * StringDecryptor and StringDecoder, not the map's contents.
     */
    override fun onDPVideoPlay(map: Map<String, Any>?) {
        super.onDPVideoPlay(map)
        LogWrapper.log(
            FragmentKey.instance,
             StringDecryptor.decrypt2(byteArrayOf(), 223),
             StringDecryptor.decrypt2(byteArrayOf(), 184)
        )
    }

    override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
        super.onDPNewsDetailEnter(map)
        LogWrapper.log(
            FragmentKey.instance,
            StringDecoder.decode(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 75)
        )
    }
    override fun onDPNewsDetailExit(map: Map<String, Any>?) {
        super.onDPNewsDetailExit(map)
        LogWrapper.log(
            FragmentKey.instance,
            StringDecryptor.decrypt2(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 25)
        )
    }

    /**
     * Unlike the other callbacks, this one gets no map, so its log entry is the same on every
     * refresh.
     */
    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        LogWrapper.log(
            FragmentKey.instance,
            StringDecryptor.decrypt2(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 189)
        )
    }

    override fun onDPNewsItemClick(map: Map<String, Any>?) {
        super.onDPNewsItemClick(map)
        LogWrapper.log(
            FragmentKey.instance,
            StringDecoder.decode(byteArrayOf(), 73),
            StringDecryptor.decrypt2(byteArrayOf(), 84)
        )
    }
}
