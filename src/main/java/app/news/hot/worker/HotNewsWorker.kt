package app.news.hot.worker

import app.cache.log.Loggers
import app.core.base.flag.BaseWorker
import app.news.cache.NewsApi
import app.news.hot.settings.HotConfig
import app.news.hot.widget.HotWidgetUpdater
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.withContext
import o0O0Ooo0.oo0o0oO.oo0o000O

class HotNewsWorker : BaseWorker() {

    override suspend fun doWork(): Boolean {
        Loggers.WIDGET.debug(
            StringDecoder.decode(byteArrayOf(), 188),
            StringDecryptor.decrypt(byteArrayOf(), 171),
        )
        val result = NewsApi.api.fetchNews()
        val items = result.data

        HotWidgetProvider.updateItems(items)

        withContext(oo0o000O.oO00OO00()) {
            HotWidgetUpdater.update()
            HotWidgetUpdater.notifyDataChanged()
        }

        return true
    }

    override fun getDelayMs(attempt: Int): Long {
        return HotConfig.getInstance().getRefreshIntervalMs()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 203)
        }
    }
}
