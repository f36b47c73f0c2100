/*
 * Handles broadcasts by comparing the intent action with two decoded strings. On the first match
 * it logs through a named logger channel, then asks the router for a Callback and refreshes it. On
 * the second match it reads the current calendar fields.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.coins.model.Callback
import app.base.log.Logger
import app.navigation.Router
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.Calendar

class TickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null action, so neither comparison matches and nothing runs.
        if (StringDecryptor.decrypt(byteArrayOf(), 233) == intent?.action) {
            createInstance().log(StringDecryptor.decrypt(byteArrayOf(), 60))
            // With the nullable cast, a null navigation result skips the refresh.
            val controller = Router.navigate(StringDecryptor.decrypt(byteArrayOf(), 67)) as Callback?
            controller?.onRefresh()
        }
        if (StringDecoder.decode(byteArrayOf(), 147) == intent?.action) {
            // The current date and time fields are read but not used.
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val date = cal.get(Calendar.DATE)
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)
            val second = cal.get(Calendar.SECOND)
        }
    }

    companion object {
        /**
         * Each call fetches a channel by a decoded name.
         */
        private fun createInstance(): Logger.LoggerChannel {
            return Logger.channel(StringDecoder.decode(byteArrayOf(), 224))
        }
    }
}
