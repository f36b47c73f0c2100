/*
 * Creates NewsSingleViewModel with a new NewsFetcher when ViewModelProvider asks, and throws
 * IllegalArgumentException for any other class.
 */
package app.feed.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.config.NewsFetcher
import app.util.security.crypto.strings.TextDecryptor

class ListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of NewsSingleViewModel.
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsSingleViewModel(NewsFetcher()) as T
        }
        throw IllegalArgumentException(TextDecryptor.decrypt(byteArrayOf(), 82))
    }
}
