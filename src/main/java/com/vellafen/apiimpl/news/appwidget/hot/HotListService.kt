package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import app.cache.log.LogWrapper
import app.core.base.common.widget.HotWidgetLogger
import app.social.model.ShareData
import app.widget.hot.views.HotListItemViews
import app.util.string.crypto.codec.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * A [RemoteViewsService] that creates a [HotListFactory] to supply remote views for the hot list.
 *
 * The factory keeps an internal list of [ShareData] which is read from
 * [HotWidgetProvider]'s shared state. Each item view is populated using
 * [HotListItemViews].
 */
class HotListService : RemoteViewsService() {
    class HotListFactory(context: Context) : RemoteViewsFactory {
        private var dataVersion = 0
        private var items: List<ShareData>? = null
        override fun onCreate() {
            LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 143))
            val widgetState = HotWidgetProvider.instance
            dataVersion = widgetState.layoutMode
            items = widgetState.items
        }

        override fun onDataSetChanged() {
            LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 10), StringDecoder.decode(byteArrayOf(), 37))
            val widgetState = HotWidgetProvider.instance
            dataVersion = widgetState.layoutMode
            items = widgetState.items
        }

        override fun onDestroy() {
            LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecryptor.decrypt(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 244))
        }

        override fun getCount(): Int {
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews {
            val shareData = items?.getOrNull(position)
            LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecryptor.decrypt(byteArrayOf(), 89), StringDecryptor.decrypt(byteArrayOf(), 219) + shareData)
            val item = HotListItemViews()
            item.bindItemOrEmpty(position, shareData, dataVersion)
            return item
        }

        override fun getLoadingView(): RemoteViews? {
            // You can create a custom loading view (for instance when getViewAt() is slow.) If you
            // return null here, you will get the default loading view.
            return null
        }

        override fun getViewTypeCount(): Int {
            // Treat all items in the list the same
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        companion object {
            init {
                StringDecryptor.decrypt(byteArrayOf(), 246)
            }
        }
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return HotListFactory(this)
    }
}
