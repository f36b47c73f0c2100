/*
 * Loads paged news for a key through the repository and splices ad cards into item lists.
 * Refreshes go to newsLiveData and later pages go to loadMoreLiveData. loadNews runs inside launch
 * and works out the page from pageNumber; after a refreshed result that is not loading, it also
 * posts data from the source through loadHistory. insertAds keeps offset and isFirstLoad between
 * calls, so ad spacing carries across pages; a refresh resets both, so pages must be passed in
 * order. When RequestConfig reports enabled, the ad steps are skipped and insertAds returns the
 * list unchanged.
 */
package app.feed.ui.list

import ads.cpu.feed.AdCardHelper
import ad.loader.bridge.AdLoader
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.settings.Result2
import app.base.ui.ApiViewModel
import app.fragment.navigation.RequestConfig
import app.image.request.ImageRequest
import app.news.config.NewsFetcher
import app.social.model.ShareData
import app.social.model.ShareKey
import app.social.model.ShareListener
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(private val repository: NewsFetcher) :
    ApiViewModel() {

    val newsLiveData = MutableLiveData<Result2<List<ShareData>>>()
    val loadMoreLiveData = MutableLiveData<Result2<List<ShareData>>>()
    /**
     * Holds the last page number stored; a refresh asks for page 1, and any other load asks for
     * this value plus one.
     */
    private var pageNumber = AtomicInteger(0)
    private var isFirstLoad = true
    private var offset: Int = 0

    suspend fun loadHistory(key: String, shareKey: ShareKey?) {
        val localNews =
            repository.fetchNewsFromSource(key, shareKey)
        // Null or empty source data posts nothing, so newsLiveData keeps its current value.
        if (localNews.isNullOrEmpty()) return
        newsLiveData.postValue(Result2.loading(localNews))
    }

    fun loadNews(
        key: String,
        isRefresh: Boolean,
        shareKey: ShareKey?
    ) {
        launch {
            if (RequestConfig.instance.isEnabled.not() &&
                AdLoader.instance.resolveKeyCode(StringDecryptor.decrypt2(byteArrayOf(), 64)) < 2
            ) {
                AdLoader.instance.tryShowAd(StringDecoder.decode(byteArrayOf(), 91))
            }

            // Example: with page 2 stored, a load-more asks for page 3, while a refresh always
            // asks for page 1.
            val nextPage = if (isRefresh) 1 else pageNumber.get() + 1

            val result = repository.fetchNewsWithFilter(
                key, shareKey,
                nextPage
            )
            // The counter advances only when the result reports isLoading; otherwise the next
            // load-more asks for the same page again.
            if (result.isLoading) {
                pageNumber.set(
                    nextPage
                )
            }

            when {
                isRefresh -> {
                    newsLiveData.postValue(result)
                    if (!result.isLoading) {
                        loadHistory(key, shareKey)
                    }
                }
                else -> loadMoreLiveData.postValue(result)
            }

            if (RequestConfig.instance.isEnabled.not() &&
                AdLoader.instance.resolveKeyCode(StringDecryptor.decrypt2(byteArrayOf(), 203)) < 4
            ) {
                AdLoader.instance.tryShowAd(StringDecryptor.decrypt2(byteArrayOf(), 226))
            }
        }
    }

    // Inserts an ad card after every adCount items; the gap left at the end carries over to the next page.
    fun insertAds(
        ctx: Context,
        isRefresh: Boolean,
        data: List<Any>
    ): List<Any> {
        if (RequestConfig.instance.isEnabled) {
            return data
        }

        val baseList = data.toMutableList()
        if (isRefresh) {
            isFirstLoad = true
            offset = 0
        }
        val adFrequency = adCount

        // offset is the number of items after the last ad on the previous page, so the first ad
        // here lands adFrequency minus offset items in, clamped at 0.
        var startOffset = adFrequency - offset
        if (startOffset < 0) startOffset = 0

        var indexInsert = startOffset
        while (indexInsert < baseList.size) {
            val adPosition = indexInsert + 1
            baseList.add(
                indexInsert, ImageRequest(
                    StringDecryptor.decrypt2(byteArrayOf(), 11),
                    AdCardHelper.createAdItem(adPosition),
                    AdCardHelper.createSpacingItem(adPosition)
                )
            )
            isFirstLoad = false
            // The next slot skips the ad just added plus adCount items, and adCount may change
            // here because isFirstLoad has just become false. Example: priority 3, maxAttempts 3
            // and seven items give ads at indexes 3 and 7; indexInsert ends at 11 and offset
            // becomes 9 minus 8, which is 1.
            indexInsert = adCount + adPosition
        }

        val fromIndex = indexInsert - adCount
        offset = baseList.size - fromIndex
        return baseList
    }

    /**
     * Spacing before the first ad comes from priority, and spacing after it comes from
     * maxAttempts.
     */
    val adCount: Int
        get() =
            if (isFirstLoad) RequestConfig.instance.priority
            else RequestConfig.instance.maxAttempts

    /**
     * Returns whatever RequestConfig.findEntry yields for the key, which may be null.
     */
    fun getNewsByKey(key: String): ShareListener? {
        val pref = RequestConfig.instance
        val mapKey = pref.findEntry(key)
        return mapKey
    }

    companion object {
        // Decodes two entries at class load; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 150)
            StringDecoder.decode(byteArrayOf(), 151)
        }
    }
}
