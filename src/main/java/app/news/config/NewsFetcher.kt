package app.news.config

import app.auth.settings.Result2
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.fragment.navigation.RequestConfig
import app.social.model.FilterParcel
import app.social.model.ShareData

class NewsFetcher {
    suspend fun fetchNewsPage(userId: String, index: Int): Result2<List<FilterParcel>> {
        val cacheManager = NewsCacheManager.getInstance()
        // Serve the cached tabs only when they belong to the current user
        if (cacheManager.getLastKey() == NewsLoadManager.get().getCurrentUserId()
            && index == RequestConfig.ConfigHolder.get().count
        ) {
            val cached = cacheManager.getTabCache()
            if (cached != null && cached.isNotEmpty()) {
                return Result2.success(cached)
            }
        }
        return NewsLoadManager.get().loadNewsPage(userId, index)
    }

    suspend fun fetchNewsWithFilter(
        userId: String,
        filter: FilterParcel?,
        index: Int
    ): Result2<List<ShareData>> {
        val cacheManager = NewsCacheManager.getInstance()
        if (cacheManager.getLastKey() == NewsLoadManager.get().getCurrentUserId()
            && filter?.id == cacheManager.getTabId()
        ) {
            val cached = cacheManager.getNewsCache()
            if (cached != null && cached.isNotEmpty()) {
                // The cached news is handed out once
                cacheManager.clearCache()
                return Result2.success(cached)
            }
        }
        return NewsLoadManager.get().loadNews(userId, filter, index)
    }

    suspend fun fetchNewsFromSource(userId: String, filter: FilterParcel?): List<ShareData> {
        return NewsLoadManager.get().loadNewsList(userId, filter)
    }
}
