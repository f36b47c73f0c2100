/*
 * Chooses between in-memory cached news data held by NewsCacheManager and fresh loads from
 * NewsLoadManager. A cache hit needs the cache's lastKey to equal the current user id, plus a
 * match on the requested index or filter tab. Otherwise the call goes to the load manager. A hit
 * on filtered news clears the cache, so repeating the same call goes to the loader.
 */
package app.news.config

import app.auth.settings.Result2
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.fragment.navigation.RequestConfig
import app.social.model.ShareKey
import app.social.model.ShareData

class NewsFetcher {
    suspend fun fetchNewsPage(userId: String, index: Int): Result2<List<ShareKey>> {
        val cacheManager = NewsCacheManager.instance
        // Serve the cached tabs only when they belong to the current user
        if (cacheManager.lastKey == NewsLoadManager.get().getCurrentUserId()
            && index == RequestConfig.instance.count
        ) {
            val cached = cacheManager.tabCache
            if (cached != null && cached.isNotEmpty()) {
                // A hit is wrapped with Result2.loading, the same wrapper used for filtered news
                // below.
                return Result2.loading(cached)
            }
        }
        return NewsLoadManager.get().loadNewsPage(userId, index)
    }

    suspend fun fetchNewsWithFilter(
        userId: String,
        filter: ShareKey?,
        index: Int
    ): Result2<List<ShareData>> {
        val cacheManager = NewsCacheManager.instance
        if (cacheManager.lastKey == NewsLoadManager.get().getCurrentUserId()
            && filter?.keyId == cacheManager.tabId
        ) {
            val cached = cacheManager.newsCache
            if (cached != null && cached.isNotEmpty()) {
                // The cached news is handed out once
                cacheManager.clearCache()
                return Result2.loading(cached)
            }
        }
        return NewsLoadManager.get().loadNews(userId, filter, index)
    }

    /**
     * Never consults the cache; the list comes straight from the load manager.
     */
    suspend fun fetchNewsFromSource(userId: String, filter: ShareKey?): List<ShareData>? {
        return NewsLoadManager.get().loadNewsList(userId, filter)
    }
}
