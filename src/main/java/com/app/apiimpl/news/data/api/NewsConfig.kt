package com.app.apiimpl.news.data.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news server's API (news.data.model.impl.News360Impl): the hot news, the categories and a category's news,
 * each request signed with the app's id, key, device, channel and signature. The paths are the server's own and
 * are not in the code; these name the calls.
 */
interface NewsConfig {

    @GET("hot")
    fun loadCpuAd(
        @Query("appid") appId: String,
        @Query("appkey") appKey: String,
        @Query("device") deviceId: String,
        @Query("channel") channel: String,
        @Query("sign") sign: String,
    ): Call<HttpResponseWarp<List<News>>>

    @GET("cates")
    fun loadHot(
        @Query("appid") appId: String,
        @Query("appkey") appKey: String,
        @Query("device") deviceId: String,
        @Query("channel") channel: String,
        @Query("sign") sign: String,
    ): Call<HttpResponse<List<NewsCate>>>

    @GET("news")
    fun loadNews(
        @Query("appid") appId: String,
        @Query("appkey") appKey: String,
        @Query("c") cate: String,
        @Query("device") deviceId: String,
        @Query("channel") channel: String,
        @Query("sign") sign: String,
    ): Call<HttpResponseWarp<List<News>>>
}
