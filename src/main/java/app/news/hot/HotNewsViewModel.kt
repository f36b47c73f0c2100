/*
 * Holds a news category, fetches pages of items for it through newsApi, and splices ad cards into
 * loaded lists at fixed intervals. initCategory must run first, since it sets the categoryId used
 * by loadHotNews and starts the first refresh. Refresh results go to hotNewsData and later pages
 * to moreNewsData. insertItems keeps insertedCount and isFirstPage between calls, so ad spacing
 * continues across pages.
 */
package app.news.hot

import ad.loader.bridge.AdLoader
import ads.cpu.feed.AdCardHelper
import androidx.lifecycle.MutableLiveData
import app.auth.settings.Result2
import app.base.ui.ApiViewModel
import app.fragment.navigation.RequestConfig
import app.image.request.ImageRequest
import app.news.config.NewsApi
import app.social.model.ShareData
import app.social.model.ShareListener
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.concurrent.atomic.AtomicInteger

class HotNewsViewModel(private val newsApi: NewsApi) : ApiViewModel() {

    val hotNewsData = MutableLiveData<Result2<List<ShareData>>>()
    val moreNewsData = MutableLiveData<Result2<List<ShareData>>>()
    private val pageIndex = AtomicInteger(0)
    var newsSource: ShareListener? = null
        private set

    private var insertedCount = 0
    private var isFirstPage = true

    var category = ""
        private set
    var categoryId = ""
        private set

    fun initCategory(category: String, categoryId: String) {
        this.category = category
        this.categoryId = categoryId
        newsSource = RequestConfig.instance.findEntry(category)
        if (!AdLoader.instance.isAdCached(StringDecryptor.decrypt2(byteArrayOf(), 103))) {
            AdLoader.instance.tryShowAd(StringDecoder.decode(byteArrayOf(), 60))
        }
        loadHotNews(true)
    }

    // The first page uses its own interval between inserted ad cards
    val pageSize: Int
        get() = if (isFirstPage) RequestConfig.instance.priority else RequestConfig.instance.maxAttempts

    fun loadHotNews(refresh: Boolean) {
        launch {
            // Refresh always requests page 1; otherwise it requests the page after the stored
            // index.
            val page = if (refresh) 1 else pageIndex.get() + 1

            val result = newsApi.fetchNewsFromApi(categoryId, page)

            // pageIndex moves only when the result reports isLoading, so later calls build on that
            // page.
            if (result.isLoading) pageIndex.set(page)

            if (refresh) hotNewsData.postValue(result) else moreNewsData.postValue(result)
        }
    }

    // 处理加载到的列表数据
    fun insertItems(refresh: Boolean, items: List<Any>): List<Any> {
        var itemCount = items.toMutableList()

        if (refresh) {
            isFirstPage = true
            insertedCount = 0
        }

        // The next card's offset is reduced by the items carried over after the previous page's
        // last card.
        var startIndex = pageSize - insertedCount
        if (startIndex < 0) startIndex = 0

        // Insert an ad card after every pageSize items
        while (startIndex < itemCount.size) {
            itemCount.add(
                startIndex, ImageRequest(
                    StringDecoder.decode(byteArrayOf(), 111),
                    AdCardHelper.createAdItem(startIndex + 1),
                    AdCardHelper.createSpacingItem(startIndex + 1)
                )
            )

            isFirstPage = false

            // Skips pageSize items plus the card just added; pageSize switches to maxAttempts
            // after the first card.
            startIndex += (pageSize + 1)
        }

        // Counts the items after the last card. With pageSize 5 and 12 items, cards go at 5 and 11
        // and startIndex ends at 17, giving 14 - 12 = 2, so the next page's first card lands at
        // index 3.
        insertedCount = itemCount.size - (startIndex - pageSize)

        return itemCount
    }

    companion object

}
