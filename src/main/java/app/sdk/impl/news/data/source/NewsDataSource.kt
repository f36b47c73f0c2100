package app.sdk.impl.news.data.source

import app.auth.settings.Result2
import app.social.model.ShareData
import app.social.model.ShareKey

/**
 * A source of the category news (news.data.model.impl.NewsBaiduImpl, News360Impl), chosen by
 * app.news.cache.NewsLoadManager: the categories ([loadNewsPage]), a page of news ([loadNews]) and the news
 * kept from the first page ([cacheNews], [loadNewsList]).
 */
interface NewsDataSource {
    suspend fun loadNewsPage(query: String?, page: Int): Result2<List<ShareKey>>

    suspend fun loadNews(query: String?, key: ShareKey, page: Int): Result2<List<ShareData>>

    suspend fun loadNews(query: String?, page: Int): Result2<List<ShareData>>

    suspend fun cacheNews(query: String?, key: ShareKey, data: List<ShareData>?): Boolean

    suspend fun loadNewsList(query: String?, key: ShareKey): List<ShareData>?
}
