package app.news.hot

import app.news.config.NewsApi
import app.util.crypto.StringDecoder
import androidx.lifecycle.ViewModel as oOOO0000
import androidx.lifecycle.ViewModelProvider as oOoOoo0

class ViewModelFactory : oOoOoo0.Factory {
    override fun <T : oOOO0000> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            return HotNewsViewModel(NewsApi()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 193))
    }
}
