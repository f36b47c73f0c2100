/*
 * Lets ViewModelProvider build NewsMultiViewModel, each time with a new NewsFetcher; any other
 * class is rejected.
 */
package app.ui.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.config.NewsFetcher
import app.util.crypto.StringDecryptor

class NewsMultiViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts any supertype request, such as ViewModel itself.
        if (c.isAssignableFrom(NewsMultiViewModel::class.java)) {
            return NewsMultiViewModel(NewsFetcher()) as T
        }
        throw IllegalArgumentException(StringDecryptor.decrypt(byteArrayOf(), 251))
    }
}
