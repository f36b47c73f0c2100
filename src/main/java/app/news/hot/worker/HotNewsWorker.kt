/*
 * Periodic job that refreshes the hot-news widget. check fetches the list through NewsApi and
 * hands its data to HotWidgetProvider.send, then redraws the widget on the main thread. getDelay
 * sets the wait between runs from HotConfig.
 */
package app.news.hot.worker

import app.cache.log.debug
import app.core.base.common.widget.HotWidgetLogger
import app.core.base.flag.Toggle
import app.news.cache.NewsApi
import app.news.hot.settings.HotConfig
import app.news.hot.widget.HotWidgetUpdater
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class HotNewsWorker : Toggle() {

    override suspend fun check(): Boolean {
        HotWidgetLogger.INSTANCE.debug(
            StringDecoder.decode(byteArrayOf(), 188),
            StringDecryptor.decrypt(byteArrayOf(), 171),
        )
        val result = NewsApi.instance.fetchNews()
        val items = result.data

        HotWidgetProvider.send(items)

        // Only the redraw moves to the main dispatcher; the fetch above runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
            HotWidgetUpdater.notifyDataChanged()
        }

        // There is no catch here, so a failing fetch throws out of check instead of returning
        // false.
        return true
    }

    override fun getDelay(index: Int): Long {
        // index is ignored, so every delay is the same configured interval.
        return HotConfig.getInstance().refreshIntervalMs
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 203)
        }
    }
}
