/*
 * Holds one process-wide instance, created on first use through the companion, that forwards news
 * requests to a HotBaiduImpl built only when first needed; both fetch methods return its Result2
 * unchanged.
 */
package app.news.cache

import app.social.model.ShareData
import app.auth.settings.Result2
import news.data.model.impl.HotBaiduImpl

class NewsApi private constructor() {

    private val lazyApi: Lazy<HotBaiduImpl> = lazy {
        HotBaiduImpl()
    }

    val api: HotBaiduImpl
        get() = lazyApi.value

    suspend fun fetchNews(): Result2<List<ShareData>> {
        return api.loadHot()
    }

    suspend fun fetchNewsPage(query: String, page: Int): Result2<List<ShareData>> {
        return api.loadHotNews(query, page)
    }

    companion object {
        val instance: NewsApi by lazy { NewsApi() }

        fun get(): NewsApi = instance
    }
}
