/*
 * Fetches lists of ShareData from the Baidu NativeCPUManager feed, through two entry points: one
 * for hot items and one for keyword-driven news. Both public methods switch to Dispatchers.IO and
 * take the app id from the listener that RequestConfig holds. If the listener, its holder or the
 * app id is missing, they return a Result2 carrying a decoded message. Otherwise they call
 * loadCpuAd, which suspends until the CpuAdListener passes a result to ResumeCallback. A null
 * result from loadCpuAd is also turned into a message Result2.
 */
package news.data.model.impl

import ads.cpu.feed.CpuFeedAds.CpuAdListener
import app.auth.settings.Consumer
import app.auth.settings.Result2
import app.cache.util.AppContextHolder
import app.cache.util.PreferenceStore
import app.fragment.navigation.RequestConfig
import app.social.model.ShareData
import app.social.model.ShareKey
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.data.model.NewsSource

class HotBaiduImpl : NewsSource {

    /**
     * Requests exactly one item, using the hot placement, list scene 0x13 and no keywords.
     */
    override suspend fun loadHot(): Result2<List<ShareData>> = withContext(Dispatchers.IO) {
        val listener = RequestConfig.instance.peekListener()
            ?: return@withContext Result2.create(message = StringDecoder.decode(byteArrayOf(), 214))

        val listenerHolder = listener.holder ?: return@withContext Result2.create(message = StringDecoder.decode(byteArrayOf(), 232))
        val appId = listenerHolder.appId
        if (appId.isNullOrEmpty()) {
            return@withContext Result2.create(message = StringDecoder.decode(byteArrayOf(), 236))
        }

        return@withContext loadCpuAd(1, appId, hotPlacement, 0x13, null)
            ?: Result2.create(message = StringDecryptor.decode(byteArrayOf(), 108))
    }

    /**
     * The count goes unchanged to loadAd, and the keywords take effect only when they are
     * non-empty.
     */
    override suspend fun loadHotNews(keywords: String, count: Int): Result2<List<ShareData>> =
        withContext(Dispatchers.IO) {
            val listener = RequestConfig.instance.peekListener()
                ?: return@withContext Result2.create(message = StringDecoder.decode(byteArrayOf(), 80))

            val listenerHolder = listener.holder ?: return@withContext Result2.create(message = StringDecoder.decode(byteArrayOf(), 91))
            val appId = listenerHolder.appId
            if (appId.isNullOrEmpty()) {
                return@withContext Result2.create(message = StringDecoder.decode(byteArrayOf(), 226))
            }

            return@withContext loadCpuAd(count, appId, newsPlacement, 0x0f, keywords)
                ?: Result2.create(message = StringDecryptor.decode(byteArrayOf(), 42))
        }

    /**
     * The coroutine stays suspended until the listener calls back through ResumeCallback. A
     * continuation can be resumed only once, so a second callback would throw
     * IllegalStateException. If no callback ever comes, the caller never resumes.
     */
    private suspend fun loadCpuAd(count: Int, appId: String, placement: ShareKey, listScene: Int, keywords: String?): Result2<List<ShareData>>? {
        return suspendCoroutine { continuation ->
            val adListener = CpuAdListener("", placement, ResumeCallback(continuation))
            val nativeCpuManager = NativeCPUManager(AppContextHolder.context, appId, adListener)
            val adRequest = CPUAdRequest.Builder()
            adRequest.setDownloadAppConfirmPolicy(1)
            // A random 16-character id is generated once and persisted as the custom user id
            var storedId = PreferenceStore.getString(StringDecryptor.decode(byteArrayOf(), 206))
            if (storedId.isEmpty()) {
                // A random UUID string has 36 characters; after the decoded substring is removed,
                // the first 16 characters are kept.
                storedId = UUID.randomUUID().toString().replace(StringDecoder.decode(byteArrayOf(), 142), "").substring(0, 16)
                PreferenceStore.putValue(StringDecryptor.decode(byteArrayOf(), 124), storedId)
            }
            adRequest.setCustomUserId(storedId)
            adRequest.setListScene(listScene)
            if (!keywords.isNullOrEmpty()) {
                adRequest.setKeyWords(keywords)
            }
            adRequest.addExtra(StringDecoder.decode(byteArrayOf(), 224), StringDecryptor.decode(byteArrayOf(), 30))
            // The cached size picks the landing-page font: 1 gives LARGE, 2 gives EXTRA_LARGE, and
            // any other value, such as 0 or 5, gives REGULAR.
            val fontSize = when (RequestConfig.instance.getCacheSize()) {
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            adRequest.setLpFontSize(fontSize)
            nativeCpuManager.setRequestParameter(adRequest.build())
            nativeCpuManager.setRequestTimeoutMillis(10000)
            // keySecret is parsed as an Int for the second loadAd argument. A non-numeric value
            // such as "abc" falls back to 1022.
            nativeCpuManager.loadAd(count, placement.keySecret.toIntOrNull() ?: 1022, true)
        }
    }

    /**
     * Adapts the listener's Consumer callback to the suspended coroutine by resuming it with
     * whatever result is received.
     */
    private class ResumeCallback(private val cont: Continuation<Result2<List<ShareData>>?>) :
        Consumer<Result2<List<ShareData>>> {

        override fun accept(result: Result2<List<ShareData>>) {
            cont.resume(result)
        }
    }

    companion object {
        /**
         * Both placements are built once, when the companion object loads. They use the same
         * decoded value, in the first slot for the hot placement and the second slot for the news
         * placement.
         */
        private val hotPlacement = ShareKey(
            StringDecoder.decode(byteArrayOf(), 112),
            StringDecryptor.decode(byteArrayOf(), 9)
        )
        private val newsPlacement = ShareKey(
            StringDecoder.decode(byteArrayOf(), 254),
            StringDecoder.decode(byteArrayOf(), 112)
        )

        init {
            // Decoded value is not used
            StringDecryptor.decode(byteArrayOf(), 193)
        }
    }
}
