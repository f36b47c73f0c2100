package app.news.hot

import app.news.config.NewsApi
import app.util.crypto.StringDecoder
import oo0o0O0.oO0o0oOo.oOOO0000
import oo0o0O0.oO0o0oOo.oOoOoo0

class ViewModelFactory : oOoOoo0.oOO0oOo {
    override fun <T : oOOO0000> oo0o0oO(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            return HotNewsViewModel(NewsApi()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 193))
    }
}
