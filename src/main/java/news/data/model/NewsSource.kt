package news.data.model

import app.auth.settings.Result2
import app.social.model.ShareData

/** A source of the hot list and of keyword news (news.data.model.impl.HotBaiduImpl). */
interface NewsSource {
    suspend fun loadHot(): Result2<List<ShareData>>

    suspend fun loadHotNews(keywords: String, count: Int): Result2<List<ShareData>>
}
