package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.base.core.ui.common.ErrorReporter.Logger

class LoggingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.logMessage("MyBroadcastReceiver")
    }
}
