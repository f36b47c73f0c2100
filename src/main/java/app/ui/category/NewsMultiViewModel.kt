/*
 * Loads news for the UI. loadTab fetches one page of a tab inside launch and publishes the result
 * through tabResult, while loadNews looks an entry up by key from the shared RequestConfig
 * instance.
 */
package app.ui.category

import androidx.lifecycle.MutableLiveData
import app.social.model.ShareKey
import app.social.model.ShareListener
import app.fragment.navigation.RequestConfig
import app.base.ui.ApiViewModel
import app.auth.settings.Result2
import app.news.config.NewsFetcher
import app.util.security.crypto.strings.StringDecoder

class NewsMultiViewModel(private val repository: NewsFetcher) : ApiViewModel() {

    val tabResult = MutableLiveData<Result2<List<ShareKey>>>()

    fun loadTab(tab: String, page: Int) {
        launch {
            val result = repository.fetchNewsPage(tab, page)
            // postValue can be called from any thread, and if several results are posted before
            // the main thread dispatches, observers receive only the last.
            tabResult.postValue(result)
        }
    }

    fun loadNews(key: String): ShareListener? {
        return RequestConfig.instance.findEntry(key)
    }

    companion object {
        init {
            // The decoded string is discarded.
            StringDecoder.decrypt(byteArrayOf(), 87)
        }
    }
}
