/*
 * Pushes content to the home-screen widgets registered for HotWidgetProvider, either by sending
 * freshly built HotWidgetViews to each widget or by telling each widget that its
 * NavigationMode.lv_hot_list collection data changed. Each entry point gets AppWidgetManager from
 * a context, resolves the provider's ComponentName and then acts on each widget id.
 * hasActiveWidgets, update and notifyDataChanged return false below API 26 without using the
 * manager. Exceptions from the widget manager are printed and turned into false, so callers only
 * ever get a Boolean.
 */
package app.news.hot.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.cache.util.AppContextHolder
import app.news.hot.fragment.NavigationMode
import app.widget.hot.views.HotWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

object HotWidgetUpdater {

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    fun hasWidgetInstances(manager: AppWidgetManager, component: ComponentName): Boolean {
        return try {
            val widgetIds = manager.getAppWidgetIds(component)
            // A null id array and an empty one both count as no widgets.
            widgetIds != null && widgetIds.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun hasActiveWidgets(context: Context): Boolean {
        // Below API 26 this reports no widgets even when some are placed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val appWidgetManager = getAppWidgetManager(context)
        val component = ComponentName(context, HotWidgetProvider::class.java)
        return hasWidgetInstances(appWidgetManager, component)
    }

    fun update(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val context = AppContextHolder.context
            val appWidgetManager = getAppWidgetManager(context)
            val component = ComponentName(context, HotWidgetProvider::class.java)
            val widgetIds = appWidgetManager.getAppWidgetIds(component)
            // A null id array skips the loop and still returns true. A separate HotWidgetViews is
            // built and updated for each id.
            widgetIds?.forEach { widgetId ->
                val updatedViews = HotWidgetViews()
                updatedViews.update()
                appWidgetManager.updateAppWidget(widgetId, updatedViews)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun notifyDataChanged(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val context = AppContextHolder.context
            val appWidgetManager = getAppWidgetManager(context)
            val component = ComponentName(context, HotWidgetProvider::class.java)
            val widgetIds = appWidgetManager.getAppWidgetIds(component)
            // This only signals that the list data changed, so the collection's factory reloads
            // its items. It does not send new RemoteViews.
            widgetIds?.forEach { widgetId ->
                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, NavigationMode.lv_hot_list)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
