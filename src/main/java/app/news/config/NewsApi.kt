/*
 * Forwards a news-page request unchanged to the cache package's NewsApi singleton and returns its
 * result.
 */
package app.news.config

import app.auth.settings.Result2
import app.social.model.ShareData

class NewsApi {
    suspend fun fetchNewsFromApi(userId: String, userCode: Int): Result2<List<ShareData>> {
        return app.news.cache.NewsApi.get().fetchNewsPage(userId, userCode)
    }
}
