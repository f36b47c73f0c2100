/*
 * Writes one fixed log message for every broadcast it receives, ignoring both context and intent.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.log.Logger

class LoggingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.logMessage("MyBroadcastReceiver")
    }
}
