/*
 * Drives the hot-list home screen widget and holds the shared state its list factory reads.
 * onUpdate builds fresh widget views per id, and enabling or disabling the widget schedules or
 * restarts worker jobs. One custom broadcast action fills in missing items, then refreshes the
 * worker. The companion keeps a single ImageGallery in an AtomicReference, and send,
 * setRefreshFlag and setTitle write to it.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import java.util.concurrent.atomic.AtomicReference

import app.cache.log.LogWrapper
import app.core.base.common.widget.HotWidgetLogger
import app.social.model.ShareData
import app.news.hot.widget.HotWidgetUpdater
import app.widget.hot.views.HotWidgetViews
import app.news.hot.worker.HotWorkerScheduler
import app.image.request.ImageGallery
import app.util.string.crypto.codec.StringDecoder
import app.util.crypto.StringDecryptor

class HotWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 137))
        // Any null argument ends the update with nothing redrawn, though the log above has already
        // run.
        if (context == null) {
            return
        }
        if (appWidgetManager == null) {
            return
        }
        if (appWidgetIds == null) {
            return
        }
        // Each id gets its own HotWidgetViews, updated before it is pushed, so no RemoteViews
        // instance is shared between widgets.
        for (appWidgetId in appWidgetIds) {
            val v = HotWidgetViews()
            v.update()
            appWidgetManager.updateAppWidget(appWidgetId, v)
        }
    }

    /**
     * 在最后一个Widget离开桌面时调用
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecryptor.decrypt(byteArrayOf(), 178), StringDecryptor.decrypt(byteArrayOf(), 45))
        HotWorkerScheduler.restart()
    }

    /**
     * 在第一个Widget添加到桌面时调用
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 251))
        HotWorkerScheduler.scheduleAll()
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecryptor.decrypt(byteArrayOf(), 138), StringDecryptor.decrypt(byteArrayOf(), 29))
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecryptor.decrypt(byteArrayOf(), 5), StringDecryptor.decrypt(byteArrayOf(), 152))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first, so standard widget broadcasts still reach onUpdate,
        // onEnabled and the other callbacks before the custom action is checked.
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        val action = intent.action ?: return
        LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecryptor.decrypt(byteArrayOf(), 235), StringDecryptor.decrypt(byteArrayOf(), 118) + action)
        if (action == StringDecoder.decode(byteArrayOf(), 144)) {
            val instance = instance
            val items = instance.items
            // Null or empty items leave the list factory nothing to show. The flag is therefore
            // set to 1 in layoutMode, which the factory copies into dataVersion, and then the
            // widget is updated and told its data changed.
            if (items.isNullOrEmpty()) {
                setRefreshFlag(1)
                HotWidgetUpdater.update()

                HotWidgetUpdater.notifyDataChanged()
            }
            // Runs for this action whether or not items were already cached.
            HotWorkerScheduler.refresh()
        }
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogWrapper.log(HotWidgetLogger.INSTANCE, StringDecryptor.decrypt(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 126))
    }

    companion object Holder {
        private val stateRef = AtomicReference<ImageGallery?>(ImageGallery())
        /**
         * Returns the shared state. If the reference ever holds null, a new ImageGallery is stored
         * and returned, so callers always get a value.
         */
        val instance: ImageGallery
            get() = stateRef.get() ?: ImageGallery().also { stateRef.set(it) }

        init {
            StringDecryptor.decrypt(byteArrayOf(), 199)
            StringDecoder.decode(byteArrayOf(), 231)
            StringDecoder.decode(byteArrayOf(), 207)
        }

        fun send(items: List<ShareData>?) {
            instance.items = items
        }

        fun setRefreshFlag(value: Int) {
            instance.layoutMode = value
        }

        fun setTitle(title: String?) {
            // A null title is stored as an empty string, so title is never null after this call.
            instance.title = title ?: ""
        }
    }
}
