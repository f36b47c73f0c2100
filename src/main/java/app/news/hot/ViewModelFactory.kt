/*
 * Creates HotNewsViewModel with a new NewsApi for ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package app.news.hot

import app.news.config.NewsApi
import app.util.crypto.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            return HotNewsViewModel(NewsApi()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 193))
    }
}
