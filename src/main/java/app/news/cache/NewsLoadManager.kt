/*
 * Sends news requests to one of two data sources, picked again on each call by comparing the
 * current user id with a fixed value. The id comes from the RequestConfig listener's appId, with
 * separate fallbacks for a missing listener and a missing appId. loadNews also caches page-one
 * results and logs the save outcome. When no ShareKey is passed, loadNews and loadNewsList each
 * build their own default key. One shared instance is reached through the lazy companion.
 */
package app.news.cache

import app.cache.log.log
import app.fragment.navigation.FragmentKey
import app.fragment.navigation.RequestConfig
import app.social.model.ShareData
import app.social.model.ShareKey
import app.auth.settings.Result2
import app.sdk.impl.news.data.source.NewsDataSource
import news.data.model.impl.News360Impl
import news.data.model.impl.NewsBaiduImpl
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor

internal class NewsLoadManager private constructor() {
    // Chooses the news data source from the configured user id.
    fun getNewsApi(): NewsDataSource {
        val userId = getCurrentUserId()
        return if (userId == StringDecryptor.decrypt(byteArrayOf(), 206)) {
            News360Impl.get()
        } else {
            NewsBaiduImpl.getInstance()
        }
    }

    suspend fun loadNewsPage(query: String, page: Int): Result2<List<ShareKey>> {
        val newsApi = getNewsApi()
        return newsApi.loadNewsPage(query, page)
    }

    suspend fun loadNews(
        query: String,
        shareKey: ShareKey?,
        page: Int
    ): Result2<List<ShareData>> {
        val newsApi = getNewsApi()
        // A non-null key selects the keyed overload; otherwise the source is asked without a key.
        val result = if (shareKey != null) {
            newsApi.loadNews(query, shareKey, page)
        } else {
            newsApi.loadNews(query, page)
        }

        val cacheKey = shareKey
            ?: ShareKey(
                keyId = StringDecoder.decode(byteArrayOf(), 182),
                keySecret = StringDecryptor.decrypt(byteArrayOf(), 75)
            )
        // Only page 1 is written to the cache; later pages are returned without caching, so a
        // single stored page per query and key is refreshed.
        if (page == 1) {
            // Cache the news
            val saved = getNewsApi().cacheNews(query, cacheKey, result.data)
            FragmentKey.log(
                StringDecryptor.decrypt(byteArrayOf(), 237),
                StringDecoder.decode(byteArrayOf(), 196) + saved
            )
        }
        return result
    }

    suspend fun loadNewsList(query: String, shareKey: ShareKey?): List<ShareData>? {
        val effectiveShareKey = shareKey
            ?: ShareKey(
                keyId = StringDecoder.decode(byteArrayOf(), 186),
                keySecret = StringDecoder.decode(byteArrayOf(), 205)
            )
        val newsApi = getNewsApi()
        return newsApi.loadNewsList(query, effectiveShareKey)
    }

    fun getCurrentUserId(): String {
        val config = RequestConfig.get().peekListener()
        // A missing listener and a listener whose appId is null fall back to different fixed ids.
        return if (config == null) {
            StringDecoder.decode(byteArrayOf(), 115)
        } else {
            config.appId
                ?: StringDecryptor.decrypt(byteArrayOf(), 238)
        }
    }

    companion object {
        val instance: NewsLoadManager by lazy { NewsLoadManager() }

        fun get(): NewsLoadManager = instance
    }
}
