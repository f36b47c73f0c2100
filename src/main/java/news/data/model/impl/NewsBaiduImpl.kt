/*
 * Supplies news items for the app's NewsDataSource by requesting a Baidu CPU content feed through
 * NativeCPUManager and turning its listener callback into a suspend call. The loadNews entry
 * points run on the IO dispatcher and reach loadCpuNews only when RequestConfig gives a listener
 * whose holder has a non-empty appId. Each missing piece yields a Result2 with a message instead.
 * A companion-level map keyed by ShareKey.keySecret holds weakly referenced lists, read by
 * loadNewsList and written by cacheNews, both only while RequestConfig reports caching as on.
 */
package news.data.model.impl

import ads.cpu.feed.CpuFeedAds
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
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sdk.impl.news.data.source.NewsDataSource
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewsBaiduImpl : NewsDataSource {

    companion object {
        /**
         * Lazy in its default synchronized mode, so concurrent first callers of sharedInstance or
         * getInstance get the same instance, and its init runs once.
         */
        private val instanceHolder = lazy { NewsBaiduImpl() }

        /**
         * Key used by the two-argument loadNews overload, which takes no ShareKey from its caller.
         */
        private val defaultRequest = ShareKey(
            StringDecryptor.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 47)
        )

        /**
         * Shared by all callers. Values are WeakReferences, so a stored list may be collected,
         * after which reads return null just as for a missing key.
         */
        private val newsCache = HashMap<String, WeakReference<List<ShareData>?>>()

        init {
            StringDecryptor.decode(byteArrayOf(), 0)
        }

        val sharedInstance: NewsBaiduImpl
            get() = instanceHolder.value

        fun getInstance(): NewsBaiduImpl = sharedInstance
    }

    /**
     * Grants the ad SDK permission to read the device id and the app list before this instance
     * makes any request.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Suspends until CpuFeedAds hands a result to emitter, which resumes the coroutine with it. A
     * second call would throw IllegalStateException, and no call leaves the caller suspended.
     * rawStr receives the appId chosen in loadNews.
     */
    private suspend fun loadCpuNews(
        request: String?,
        timeoutSec: Int,
        rawStr: String,
        config: ShareKey
    ): Result2<List<ShareData>>? = suspendCoroutine {
        val emitter = Consumer<Result2<List<ShareData>>> { result -> it.resume(result) }
        val listener = CpuFeedAds.CpuAdListener(request.orEmpty(), config, emitter)
        val manager =
            NativeCPUManager(AppContextHolder.context, rawStr, listener)
        val request = CPUAdRequest.Builder().let {
            it.setDownloadAppConfirmPolicy(1)
            // A random id is generated once and persisted as the custom user id
            val uuid = PreferenceStore.getString(StringDecryptor.decode(byteArrayOf(), 221)).let { value ->
                value.ifEmpty {
                    // The first time, a random UUID has a decoded substring removed and is cut to
                    // its first 16 characters, then saved to PreferenceStore.
                    val value = UUID.randomUUID().toString()
                    value.replace(StringDecoder.decode(byteArrayOf(), 102), "").substring(0, 16)
                        .also { hash ->
                            PreferenceStore.putValue(StringDecoder.decode(byteArrayOf(), 168), hash)
                        }
                }
            }
            it.setCustomUserId(uuid)

            val cacheSize = RequestConfig.instance.getCacheSize()
            // For example, 1 gives LARGE, while -1 or 3 fall back to REGULAR.
            val fontSize = when (cacheSize) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            it.setLpFontSize(fontSize)
            it.build()
        }

        manager.setRequestParameter(request)
        // Fixed at 10,000 ms, apart from the timeoutSec value passed to loadAd.
        manager.setRequestTimeoutMillis(10 * 1000)

        // Parses keySecret as an integer for the second loadAd argument. An empty or non-numeric
        // value such as "abc" falls back to 1022.
        val refresh = config.keySecret.toIntOrNull() ?: 1022
        manager.loadAd(timeoutSec, refresh, true)
    }

    /**
     * Gives null when caching is off, the key is absent, or the weak reference has been cleared.
     * param is not used.
     */
    override suspend fun loadNewsList(param: String?, config: ShareKey): List<ShareData>? {
        val settings = RequestConfig.instance

        return if (settings.isCacheable()) {
            newsCache.get(config.keySecret)?.get()
        } else {
            null
        }
    }

    /**
     * Replaces any earlier entry for the same keySecret. Returns true only when caching is on and
     * responses is non-null.
     */
    override suspend fun cacheNews(
        param1: String?,
        config: ShareKey,
        responses: List<ShareData>?
    ): Boolean {
        val settings = RequestConfig.instance
        var changed = false

        if (settings.isCacheable() && responses != null) {
            newsCache.put(config.keySecret, WeakReference(responses))
            changed = true
        }

        return changed
    }

    /**
     * Passes param2 through as timeoutSec.
     */
    override suspend fun loadNews(param1: String?, param2: Int): Result2<List<ShareData>> {
        return loadNews(param1, NewsBaiduImpl.defaultRequest, param2)
    }

    /**
     * Page 0 yields twelve keys and page 2 yields eight. Any other index, such as 1, yields an
     * empty list, which is still wrapped by Result2.loading.
     */
    override suspend fun loadNewsPage(param1: String?, param2: Int): Result2<List<ShareKey>> {
        val news = mutableListOf<ShareKey>()

        if (param2 == 0) {
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 173)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 45), StringDecryptor.decode(byteArrayOf(), 202)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 244), StringDecryptor.decode(byteArrayOf(), 30)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 90), StringDecryptor.decode(byteArrayOf(), 27)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 205), StringDecryptor.decode(byteArrayOf(), 147)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 192)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 71), StringDecryptor.decode(byteArrayOf(), 254)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 40), StringDecryptor.decode(byteArrayOf(), 179)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 154), StringDecoder.decode(byteArrayOf(), 205)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 67), StringDecryptor.decode(byteArrayOf(), 110)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 241), StringDecryptor.decode(byteArrayOf(), 36)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 236), StringDecryptor.decode(byteArrayOf(), 123)))
        } else if (param2 == 2) {
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 11)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 247), StringDecryptor.decode(byteArrayOf(), 116)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 101)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 195)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 157), StringDecryptor.decode(byteArrayOf(), 237)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 243)))
            news.add(ShareKey(StringDecryptor.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 175)))
            news.add(ShareKey(StringDecoder.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 39)))
        }

        return Result2.loading(news)
    }

    override suspend fun loadNews(
        param: String?,
        config: ShareKey,
        timeoutSec: Int
    ): Result2<List<ShareData>> {
        return withContext(Dispatchers.IO) {
            val settings = RequestConfig.instance

            val listener = settings.peekListener()
            // The checks run in order: listener, then its holder, then appId, which must be
            // neither null nor empty. The first one that fails sets a message result.
            val result: Result2<List<ShareData>>? = if (listener == null) {
                Result2.create(message = StringDecryptor.decode(byteArrayOf(), 113))
            } else {
                val holder = listener.holder
                if (holder == null) {
                    Result2.create(message = StringDecoder.decode(byteArrayOf(), 149))
                } else {
                    val appId = holder.appId
                    if (appId == null || appId.isEmpty()) {
                        Result2.create(message = StringDecoder.decode(byteArrayOf(), 182))
                    } else {
                        loadCpuNews(param, timeoutSec, appId, config)
                    }
                }
            }
            // loadCpuNews can resume with null. That case becomes a message result too, so this
            // function never returns null.
            result ?: Result2.create(message = StringDecoder.decode(byteArrayOf(), 84))
        }
    }
}
