/*
 * Runs as a foreground service that listens for the system date-changed broadcast through a
 * TickReceiver for as long as the service lives. The receiver is registered in onCreate and
 * unregistered in onDestroy, while the notification is posted on every start command; callers go
 * through startService, which uses the foreground start on Android O and later.
 */
package app.service.datechange

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import app.sdk.kit.runtime.support.log.Logger
import app.update.UpdateNotifier
import receiver.TickReceiver

class DateChangeService : Service() {

    private val notificationHelper: UpdateNotifier = UpdateNotifier()
    private val dateChangedReceiver: TickReceiver = TickReceiver()

    override fun onCreate() {
        super.onCreate()
        registerReceiver(dateChangedReceiver, IntentFilter("android.intent.action.DATE_CHANGED"))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        unregisterReceiver(dateChangedReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Posting here on each start matters because a service started with startForegroundService
        // must call startForeground soon afterwards or the system stops it.
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification() {
        try {
            // A failure is only logged, so the service keeps running without a foreground
            // notification.
            startForeground(33841, notificationHelper.buildNotification())
        } catch (e: Exception) {
            Logger.logError(e, "start fg server error")
        }
    }

    companion object {
        @JvmStatic
        fun startService(context: Context, intent: Intent) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                // Any exception from starting the service is logged and swallowed, so the caller
                // gets no signal that the start failed.
                Logger.logError(e, "error start service.1")
            }
        }
    }

}
