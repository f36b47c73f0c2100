/*
 * Shows an ongoing notification whose custom layout displays AppConfig.displayValue() and opens
 * the main page when tapped. Each call to buildNotification rebuilds the content, creates the
 * channel on Android 8 and above, and posts under fixed id 33841, replacing the earlier
 * notification. It also returns the notification.
 */
package app.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.mc.cpyr.running.common.bank.AppConfig
import com.qq.e.R
import app.cache.util.AppContextHolder
import app.base.log.Logger

class UpdateNotifier {
    private val context: Context get() = AppContextHolder.context

    fun buildNotification(): Notification {
        val notificationManager = NotificationManagerCompat.from(context)
        // The action string is the package name with ".page.MAIN" appended, so it is resolved
        // through an intent filter rather than a class name.
        val mainIntent = Intent("${context.packageName}.page.MAIN")
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 33841 instead
        // of creating a new one.
        val pendingIntent = PendingIntent.getActivity(context, 33841, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, "")
        val remoteViews = buildRemoteViews(pendingIntent)
        builder.setCustomContentView(remoteViews)
        builder.setContentTitle(context.getString(R.string.app_name))
        builder.setSmallIcon(cn.mtjandroidkc.plpctseasy.R.drawable.iue)
        builder.setOngoing(true)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(false)
        // A priority of 0 is the default, and a visibility of -1 hides the content on the lock
        // screen.
        builder.setPriority(0)
        builder.setVisibility(-1)
        val notification = builder.build()
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel id matches the one given to the builder. Importance 4 is high, and its
            // sound is then cleared.
            val channel = NotificationChannel(
                "",
                context.getString(R.string.app_name),
                4
            )
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(33841, notification)
        Logger.log("notification refreshed")
        return notification
    }

    /**
     * The same PendingIntent serves as the content intent and as the click action of the layout's
     * view.
     */
    fun buildRemoteViews(pendingIntent: PendingIntent): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, cn.mtjandroidkc.plpctseasy.R.layout.pew)
        remoteViews.setTextViewText(cn.mtjandroidkc.plpctseasy.R.id.v9p, AppConfig.displayValue().toString())
        remoteViews.setOnClickPendingIntent(cn.mtjandroidkc.plpctseasy.R.id.dvx, pendingIntent)
        return remoteViews
    }
}
