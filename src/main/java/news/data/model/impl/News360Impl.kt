/*
 * Supplies news items and news categories for the NewsDataSource contract. It calls a lazily built
 * NewsConfig service and maps the replies into ShareData and ShareKey objects. Each fetch runs on
 * Dispatchers.IO and first requires RequestConfig.instance.peekListener() to be non-null. It then
 * passes the credentials from ConfigHolder.instance.old to the service and turns a failure or
 * empty data into a message-only Result. Item lists can be written to, and read back from, one
 * JSON file per ShareKey.keySecret, but only while RequestConfig.instance.isEnabled is true.
 */
package news.data.model.impl

import android.content.Context
import android.view.View
import c.olb.us.FunkEE
import com.app.apiimpl.news.data.api.NewsConfig
import app.sdk.impl.news.data.source.NewsDataSource
import app.fragment.navigation.ConfigHolder
import app.auth.settings.Result2 as Result
import app.auth.settings.Consumer
import app.core.net.NetClient
import app.cache.log.debug
import com.app.core.news.manager.NewsLogger
import app.fragment.navigation.RequestConfig
import app.social.model.ShareKey
import app.social.model.ShareData
import app.social.model.ShareViews
import app.cache.util.AppContextHolder
import app.cache.util.FileUtil
import app.cache.util.FileUtils2
import app.cache.util.JsonUtils
import com.google.gson.reflect.TypeToken
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import com.security.strings.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class News360Impl : NewsDataSource {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 227)
        }
        /**
         * Kotlin's lazy is synchronized by default, so instance and get() hand every caller the
         * same single News360Impl.
         */
        private val newsImplLazy = lazy {
            News360Impl()
        }
        val instance: News360Impl
            get() = newsImplLazy.value

        fun get(): News360Impl = instance
    }

    /**
     * Attached to each converted ShareData. accept stores the views' name and context, then puts
     * the shared clickListener on every primary view. A click opens the item through
     * FunkEE.startActivity with the stored context.
     */
    class NewsItemHolder(val newsItem: ShareData) : Consumer<ShareViews> {

        /**
         * Resolved only on the first read of viewState, using label as it is then. If viewState is
         * read before accept runs, the label is still empty, and later accepts never change the
         * chosen entry.
         */
        private val viewStateLazy = lazy { RequestConfig.instance.findEntry(label) }

        val clickListener: View.OnClickListener = View.OnClickListener { view: View? ->
            val title = newsItem.title ?: ""
            val url = newsItem.url ?: ""
            FunkEE.startActivity(context, title, url, 1) { success: Boolean ->
                NewsLogger.debug(
                    StringDecoder.decode(byteArrayOf(), 164),
                    StringDecoder.decode(byteArrayOf(), 121) + success
                )
                // Runs only when FunkEE invokes the callback, so it may come after the onShareShow
                // call below, which runs as soon as startActivity returns.
                viewState?.onShareStart(context, newsItem)
            }
            viewState?.onShareShow(context, newsItem)
        }

        private var label = ""
        /**
         * Holds the application context until accept swaps in the context of the views it was
         * given.
         */
        var context: Context = AppContextHolder.context

        val viewState
            get() = viewStateLazy.value

        override fun accept(views: ShareViews) {
            label = views.name
            context = views.view.context
            for (primaryView in views.primaryViews) {
                primaryView.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * The service is created on the first use of config, not when the singleton is built.
     */
    private val configLazy = lazy {
        NetClient.createService(
            StringDecryptor.decrypt2(byteArrayOf(), 94),
            NewsConfig::class.java
        )
    }

    private val config: NewsConfig
        get() = configLazy.value

    // Cache file for the given key inside the cache directory
    private fun cacheFileOf(key: String): File {
        // Hashing turns any key into a file name. The same key always maps to the same file, so a
        // later write replaces the earlier one.
        val fileName = FileUtils2.hashToHex(key)
        return File(FileUtils2.cacheDirectory(AppContextHolder.context), fileName)
    }

    suspend fun readFromCache(key: String): List<ShareData>? {
        return withContext(Dispatchers.IO) {
            val cache = cacheFileOf(key)
            val json = FileUtil.readFile(cache.path)
            // A missing or empty file gives null, not an empty list.
            if (json.isNullOrEmpty()) {
                null
            } else {
                // The anonymous TypeToken subclass keeps the generic List<ShareData> type for
                // Gson, which a plain class literal would lose.
                val type = object : TypeToken<List<ShareData>>() {}.type
                JsonUtils.fromJson3<List<ShareData>>(json, type)
            }
        }
    }

    suspend fun writeToCache(key: String, list: List<ShareData>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = JsonUtils.toJson3(list)
            // If serialization yields null, no file is touched and false is returned. Otherwise
            // the result of FileUtil.writeFile is returned.
            if (json != null) {
                val cache = cacheFileOf(key)
                FileUtil.writeFile(cache.path, json)
            } else {
                false
            }
        }
    }

    /**
     * cate is ignored. The cache key is source.keySecret, the same one cacheNews writes under, so
     * a read finds what an earlier cacheNews stored.
     */
    override suspend fun loadNewsList(cate: String?, source: ShareKey): List<ShareData>? {
        val enabled = RequestConfig.instance.isEnabled
        NewsLogger.debug(
            StringDecryptor.decrypt2(byteArrayOf(), 79),
            StringDecryptor.decrypt2(byteArrayOf(), 144) + enabled
        )
        return if (enabled) {
            readFromCache(source.keySecret)
        } else {
            null
        }
    }

    override suspend fun cacheNews(cate: String?, source: ShareKey, data: List<ShareData>?): Boolean {
        val enabled = RequestConfig.instance.isEnabled
        NewsLogger.debug(
            StringDecryptor.decrypt2(byteArrayOf(), 21),
            StringDecoder.decode(byteArrayOf(), 121) + enabled + StringDecoder.decode(byteArrayOf(), 9) + (data?.size ?: 0)
        )
        // Null data returns false even when caching is enabled, while an empty list is still
        // written.
        return if (enabled && data != null) {
            writeToCache(source.keySecret, data)
        } else {
            false
        }
    }

    /**
     * id and page are not used. Unlike the other fetches, this one also requires the listener to
     * pass matchesAppId before any request is made.
     */
    override suspend fun loadNews(id: String?, page: Int): Result<List<ShareData>> = withContext(Dispatchers.IO) {
        val result: Result<List<ShareData>>? = run {
            val warp = RequestConfig.instance.peekListener()
                ?: return@run Result.create<List<ShareData>>(message = StringDecoder.decode(byteArrayOf(), 243))
            if (!warp.matchesAppId(StringDecoder.decode(byteArrayOf(), 145))) {
                return@run Result.create<List<ShareData>>(message = StringDecryptor.decrypt2(byteArrayOf(), 101))
            }
            val oldConfig = ConfigHolder.instance.old
            // Any Throwable from the call is printed and becomes a null response, which toResult
            // turns into its message-only Result.
            val response: HttpResponseWarp<List<News>>? = try {
                config.loadCpuAd(oldConfig.appId, oldConfig.appKey, oldConfig.deviceId, oldConfig.channel, oldConfig.sign).await()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
            // Passing a null source leaves every resulting item's key null.
            toResult(null, response)
        }
        result ?: Result.create<List<ShareData>>(message = StringDecryptor.decrypt2(byteArrayOf(), 42))
    }

    override suspend fun loadNewsPage(id: String?, page: Int): Result<List<ShareKey>> = withContext(Dispatchers.IO) {
        val result: Result<List<ShareKey>>? = run {
            if (RequestConfig.instance.peekListener() == null) {
                return@run Result.create<List<ShareKey>>(message = StringDecoder.decode(byteArrayOf(), 200))
            }
            val oldConfig = ConfigHolder.instance.old
            val response: HttpResponse<List<NewsCate>>? = try {
                config.loadHot(oldConfig.appId, oldConfig.appKey, oldConfig.deviceId, oldConfig.channel, oldConfig.sign).await()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
            // A failed call and an empty category list produce different messages.
            if (response == null) {
                return@run Result.create<List<ShareKey>>(message = StringDecoder.decode(byteArrayOf(), 17))
            }
            val serverList = response.data
            if (serverList.isNullOrEmpty()) {
                Result.create<List<ShareKey>>(message = StringDecryptor.decrypt2(byteArrayOf(), 75))
            } else {
                Result.loading(parseCates(serverList))
            }
        }
        result ?: Result.create<List<ShareKey>>(message = StringDecoder.decode(byteArrayOf(), 10))
    }

    /**
     * Fetches items for one category, sent as source.keySecret. The page argument is not forwarded
     * to the service.
     */
    override suspend fun loadNews(id: String?, source: ShareKey, page: Int): Result<List<ShareData>> = withContext(Dispatchers.IO) {
        val result: Result<List<ShareData>>? = run {
            if (RequestConfig.instance.peekListener() == null) {
                return@run Result.create<List<ShareData>>(message = StringDecoder.decode(byteArrayOf(), 142))
            }
            val response: HttpResponseWarp<List<News>>? = try {
                // Reading oldConfig inside the try means a failure there also ends up as a null
                // response.
                val oldConfig = ConfigHolder.instance.old
                config.loadNews(oldConfig.appId, oldConfig.appKey, source.keySecret, oldConfig.deviceId, oldConfig.channel, oldConfig.sign).await()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
            toResult(source, response)
        }
        result ?: Result.create<List<ShareData>>(message = StringDecryptor.decrypt2(byteArrayOf(), 213))
    }

    /**
     * Fails in two ways: there is no response, or the nested list at response.data?.data is null
     * or empty. Only a non-empty list is converted.
     */
    private fun toResult(source: ShareKey?, response: HttpResponseWarp<List<News>>?): Result<List<ShareData>> {
        return if (response == null) {
            Result.create<List<ShareData>>(message = StringDecryptor.decrypt2(byteArrayOf(), 127))
        } else {
            val data = response.data?.data
            if (data.isNullOrEmpty()) {
                Result.create<List<ShareData>>(message = StringDecoder.decode(byteArrayOf(), 82))
            } else {
                val list = convertNews(source, data)
                Result.loading(list)
            }
        }
    }

    private fun convertNews(source: ShareKey?, list: List<News>): List<ShareData> {
        val ret: MutableList<ShareData> = ArrayList()
        for (news in list) {
            val data = ShareData()
            data.title = news.title
            data.label = ""
            data.category = news.from
            // The timestamp goes through reserveLong rather than a plain field.
            data.reserveLong(news.timestamp)
            data.tags = news.imageUrls
            data.url = news.url
            data.content = StringDecoder.decode(byteArrayOf(), 81)
            // Each item gets its own holder that refers back to that same item, so a click opens
            // that item's title and url.
            data.views = NewsItemHolder(data)
            data.key = source
            // 1 when the item has images, else 0
            data.type = if ((data.tags?.size
                    ?: 0) > 0
            ) 1 else 0
            ret.add(data)
        }
        return ret
    }

    private fun parseCates(serverList: List<NewsCate>): List<ShareKey> {
        val list: MutableList<ShareKey> = ArrayList()
        for (news in serverList) {
            // Unavailable categories are dropped. For example, five categories with two
            // unavailable yield three keys. If every category is unavailable, the empty list still
            // goes to Result.loading rather than the empty-data message.
            if (news.available) {
                list.add(ShareKey(news.name, news.c))
            }
        }
        return list
    }
}
