/*
 * Builds the whole hot-news widget view. update fills the date, weekday and time, then the header,
 * then the list. The header text and the click targets depend on the title and label held by
 * HotWidgetProvider.instance. The list is bound to HotListService, and one mutable template
 * PendingIntent serves all its row clicks. Each PendingIntent has its own request code from 0 to
 * 3, so FLAG_UPDATE_CURRENT does not make one replace another.
 */
package app.widget.hot.views

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import ads.cpu.feed.SdkInitializer
import app.cache.util.AppContextHolder
import app.news.hot.fragment.LayoutIds
import app.news.hot.fragment.NavigationMode
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import c.olb.us.FunkEE
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HotWidgetViews : RemoteViews(
    AppContextHolder.context.packageName,
    LayoutIds.widget_hot_news,
) {

    fun update() {
        updateDate()
        updateHeader()
        updateList()
    }

    fun updateDate() {
        val now = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7. Subtracting 1 gives an index into WEEKDAY_NAMES,
        // so Monday (2) reads index 1.
        val dayOfWeek = now.get(Calendar.DAY_OF_WEEK)
        val dateLabelFormatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 193), Locale.getDefault())
        val timeFormatter = SimpleDateFormat(StringDecryptor.decrypt(byteArrayOf(), 25), Locale.getDefault())
        setTextViewText(NavigationMode.tv_date, dateLabelFormatter.format(now.time))
        setTextViewText(NavigationMode.tv_week, WEEKDAY_NAMES[dayOfWeek - 1])
        setTextViewText(NavigationMode.tv_time, timeFormatter.format(now.time))
    }

    fun updateList() {
        val contextHolder = AppContextHolder

        val serviceIntent = Intent(contextHolder.context, HotListService::class.java).apply {
                // Putting the intent's own URI form into its data makes intents that differ only
                // in extras count as different when the system compares them.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
        setRemoteAdapter(NavigationMode.lv_hot_list, serviceIntent)

        val templateIntent = Intent(contextHolder.context, HotNewsActivity::class.java).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 90), NavigationMode.lv_hot_list)
        }
        // This one is FLAG_MUTABLE because each row's fill-in intent must be merged into it; the
        // other PendingIntents are immutable.
        val templatePendingIntent = PendingIntent.getActivity(
            contextHolder.context,
            3,
            templateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        setPendingIntentTemplate(NavigationMode.lv_hot_list, templatePendingIntent)
    }

    fun updateHeader() {
        val state = HotWidgetProvider.instance
        val stateTitle = state.title
        // An empty title falls back to a fixed prefix followed by the label.
        val actualTitle = if (stateTitle.isNotEmpty()) {
            stateTitle
        } else {
            StringDecoder.decode(byteArrayOf(), 174) + state.label
        }
        setTextViewText(NavigationMode.tv_title, actualTitle)
        // The header click opens HotInputActivity with the current title, which may be empty.
        val headerClickIntent = Intent(
            AppContextHolder.context,
            HotInputActivity::class.java,
        ).apply {
            putExtra(StringDecryptor.decrypt(byteArrayOf(), 29), state.title)
        }
        setOnClickPendingIntent(
            NavigationMode.tv_title,
            PendingIntent.getActivity(
                AppContextHolder.context,
                0,
                headerClickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )


        val clickBottomTitle = state.title
        // A non-empty title sends the bottom click to FunkEE with the title, a tag built from it
        // and the value 2. An empty title opens HotNewsActivity with the label instead.
        val bottomClickIntent = if (clickBottomTitle.isNotEmpty()) {
            Intent(
                AppContextHolder.context,
                FunkEE::class.java
            ).apply {
                putExtra(StringDecryptor.decrypt(byteArrayOf(), 39), clickBottomTitle)
                putExtra(StringDecryptor.decrypt(byteArrayOf(), 248), SdkInitializer.buildTag(clickBottomTitle))
                putExtra(StringDecryptor.decrypt(byteArrayOf(), 196), 2)
            }
        } else {
            Intent(
                AppContextHolder.context,
                HotNewsActivity::class.java,
            ).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 212), state.label)
            }
        }
        setOnClickPendingIntent(
            NavigationMode.layout_more,
            PendingIntent.getActivity(
                AppContextHolder.context,
                1,
                bottomClickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // The switch button sends a broadcast with a fixed action to HotWidgetProvider instead of
        // opening an activity.
        setOnClickPendingIntent(
            NavigationMode.btn_switch,
            PendingIntent.getBroadcast(
                AppContextHolder.context,
                2,
                Intent(AppContextHolder.context, HotWidgetProvider::class.java).apply {
                    action = StringDecryptor.decrypt(byteArrayOf(), 141)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    companion object {
        /**
         * DateFormatSymbols.weekdays leaves index 0 empty, so dropping it leaves seven names with
         * Sunday first. They are read once with the default locale when the class first loads.
         */
        @JvmField
        val WEEKDAY_NAMES: List<String> = DateFormatSymbols.getInstance().weekdays.drop(1)

        init {
            StringDecoder.decode(byteArrayOf(), 28)
        }
    }
}
