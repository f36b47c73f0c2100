/*
 * Keeps an in-memory copy of news tabs and first-tab news for the current user, refreshing it at
 * most once per configured interval. loadCache runs fetchCache in a coroutine. fetchCache compares
 * the user id with lastKey and the stored timestamp with RequestConfig's timeout, then calls
 * loadTabs and then cache, using the first tab as the news filter. Both helpers reuse their cached
 * lists while the key is unchanged.
 */
package app.news.cache

import app.core.net.ScopeLauncher
import app.fragment.navigation.FragmentKey
import app.fragment.navigation.RequestConfig
import app.social.model.ShareKey
import app.social.model.ShareData
import app.cache.log.info
import app.cache.log.log
import app.cache.util.PreferenceStore
import app.auth.settings.Consumer
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class NewsCacheManager private constructor() {

    var tabCache: List<ShareKey>? = null
        private set
    var newsCache: List<ShareData>? = null
        private set
    var tabId: String? = null
        private set
    var lastKey: String = ""
        private set
    /**
     * Held true while fetchCache runs, so loadCache can skip requests during a load.
     */
    private val loading = AtomicBoolean(false)

    /**
     * Returns at once. The callback gets true only when news loaded and the timestamp was saved.
     * It gets false when the refresh was skipped or came back empty, and is not called if a load
     * is already running.
     */
    fun loadCache(tab: String, callback: Consumer<Boolean>? = null) {
        if (loading.get()) {
            FragmentKey.log(StringDecryptor.decrypt(byteArrayOf(), 8), StringDecryptor.decrypt(byteArrayOf(), 57))
            return
        }
        ScopeLauncher.launch {
            val result = fetchCache(tab)
            callback?.accept(result)
        }
    }

    private suspend fun cache(tab: String, key: String, filter: ShareKey?): List<ShareData>? {
        // An empty result leaves newsCache and tabId unchanged but is still returned.
        if (key == lastKey && newsCache != null) return newsCache
        val news: List<ShareData>? = NewsLoadManager.instance.loadNews(tab, filter, 1).data
        if (!news.isNullOrEmpty()) {
            tabId = filter?.keyId
            newsCache = news
        }
        return news
    }

    private suspend fun loadTabs(tab: String, key: String): List<ShareKey>? {
        if (key == lastKey && tabCache != null) return tabCache
        val tabs: List<ShareKey>?  = NewsLoadManager.instance.loadNewsPage(tab, RequestConfig.instance.count).data
        if (!tabs.isNullOrEmpty()) {
            tabCache = tabs
        }
        return tabs
    }

    private suspend fun fetchCache(tab: String): Boolean {
        FragmentKey.log(ByteStringDecoder.decode(byteArrayOf(), 157), ByteStringDecoder.decode(byteArrayOf(), 46))
        loading.set(true)
        // The finally block clears the flag even if a load throws, so later calls aren't blocked.
        val result = try {
            val key  = NewsLoadManager.instance.getCurrentUserId()
            // Example: timeout 60000 ms, timestamp saved 30000 ms ago, same user: 30000 < 60000,
            // so no request is made and the result is false.
            val delta= Date().time - getCacheTimestamp()
            val cfg  = RequestConfig.instance.timeoutMillis
            // Same key and still within the configured interval: keep the current cache
            if (key == lastKey && delta < cfg) {
                FragmentKey.info(StringDecryptor.decrypt(byteArrayOf(), 74),
                    StringDecryptor.decrypt(byteArrayOf(), 27) + "$delta" + StringDecryptor.decrypt(byteArrayOf(), 215) + "$cfg" + ByteStringDecoder.decode(byteArrayOf(), 7))
                false
            } else {
                val tabs = loadTabs(tab, key)
                if (tabs.isNullOrEmpty()) {
                    FragmentKey.info(ByteStringDecoder.decode(byteArrayOf(), 84), StringDecryptor.decrypt(byteArrayOf(), 92))
                    false
                } else {
                    val news = cache(tab, key, tabs[0])
                    if (!news.isNullOrEmpty()) {
                        // lastKey and the timestamp change only on success, so a failed refresh is
                        // retried on the next call.
                        lastKey = key
                        saveCacheTimestamp(Date().time)
                        true
                    } else false
                }
            }
        } finally { loading.set(false) }
        FragmentKey.log(ByteStringDecoder.decode(byteArrayOf(), 33), StringDecryptor.decrypt(byteArrayOf(), 225) + "$result")
        return result
    }

    fun clearCache() {
        FragmentKey.log(ByteStringDecoder.decode(byteArrayOf(), 240), StringDecryptor.decrypt(byteArrayOf(), 147))
        // tabCache and lastKey are kept, so a later refresh for the same user may reuse the cached
        // tabs.
        tabId    = null
        newsCache= null
    }

    /**
     * Epoch milliseconds, as saved from Date().time.
     */
    fun getCacheTimestamp(): Long  = PreferenceStore.getLong(ByteStringDecoder.decode(byteArrayOf(), 170))
    fun saveCacheTimestamp(time: Long) = PreferenceStore.putValue(ByteStringDecoder.decode(byteArrayOf(), 209), time)

    companion object {
        // Created lazily on first access; instance returns this same object.
        val sharedInstance: NewsCacheManager by lazy { NewsCacheManager() }

        val instance: NewsCacheManager get() = sharedInstance

        init {
            StringDecryptor.decrypt(byteArrayOf(), 134)
            ByteStringDecoder.decode(byteArrayOf(), 248)
        }
    }
}
