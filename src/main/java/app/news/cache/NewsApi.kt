package app.news.cache

import app.social.model.ShareData
import app.auth.settings.Result2
import news.data.model.impl.BaiduHotNews

class NewsApi private constructor() {

    private val lazyApi: Lazy<BaiduHotNews> = lazy {
        BaiduHotNews()
    }

    val api: BaiduHotNews
        get() = lazyApi.value

    suspend fun fetchNews(): Result2<List<ShareData>> {
        return api.fetchNews()
    }

    suspend fun fetchNewsPage(query: String, page: Int): Result2<List<ShareData>> {
        return api.fetchNewsPage(query, page)
    }

    companion object {
        val instance: NewsApi by lazy { NewsApi() }

        fun get(): NewsApi = instance
    }
}
