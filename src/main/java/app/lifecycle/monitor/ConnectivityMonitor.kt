/*
 * Publishes a string event whenever Wi-Fi connects or disconnects. register() attaches the
 * receiver to the application context for the connectivity action. onReceive pulls a NetworkInfo
 * extra from each matching intent and hands it to onNetworkInfo, which filters by network type and
 * state before posting.
 */
package app.lifecycle.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import app.platform.android.broadcast.actions.SystemActions
import app.cache.util.AppContextHolder
import app.util.crypto.strings.codec.StringDecoder
import androidx.lifecycle.MutableLiveData

object ConnectivityMonitor : Monitor() {

    private val connectivityEventsData = MutableLiveData<String>()

    val connectivityEvents: LiveData<String>
        get() = connectivityEventsData

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action cannot be matched, so it is dropped.
            if (intent == null) return
            val action = intent.action ?: return
            if (action == SystemActions.connectivityAction()) {
                // An intent without this extra publishes nothing.
                val info = intent.getParcelableExtra<NetworkInfo>(StringDecoder.decode(byteArrayOf(), 94))
                if (info != null) {
                    onNetworkInfo(info)
                }
            }
        }
    }

    override fun register() {
        val filter = IntentFilter().apply {
            addAction(SystemActions.connectivityAction())
        }
        AppContextHolder.requireApplication().registerReceiver(receiver, filter)
    }

    // Only Wi-Fi connect and disconnect transitions are published
    fun onNetworkInfo(info: NetworkInfo) {
        // Mobile and any other non-Wi-Fi type return here.
        if (info.type != ConnectivityManager.TYPE_WIFI) return

        // Intermediate states such as CONNECTING or DISCONNECTING are skipped, so one connect
        // yields one event.
        if (info.state == NetworkInfo.State.CONNECTED || info.state == NetworkInfo.State.DISCONNECTED) {
            // Every post carries the same value, and several posts made before the main thread
            // dispatches are merged, so observers may see one event for two transitions.
            connectivityEventsData.postValue(StringDecoder.decode(byteArrayOf(), 103))
        }
    }

}
