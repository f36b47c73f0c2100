/*
 * Turns system broadcasts and foreground changes into string events on LiveData streams, and
 * nothing is published until register() runs. It registers the lazily built ActionReceiver for
 * four actions and starts a permanent observer on the foreground flag. ActionReceiver maps the
 * ready, update and session actions to values on matching streams, notifying SessionTracker first
 * for update and session. Going to background commits an SDK event and posts a ready event.
 */
package app.lifecycle.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.config2.AppConfig2
import app.lifecycle.session.tracking.timing.SessionTracker
import app.platform.android.broadcast.actions.SystemActions
import app.cache.util.AppContextHolder
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.lifecycle.MutableLiveData
import com.vellafen.api.ApiActivityMonitor

object AppLifecycleMonitor : Monitor() {

    val receiver: ActionReceiver by lazy { ActionReceiver() }
    /**
     * Resolved on first access, so AppContextHolder must hold an application before register()
     * runs.
     */
    val context: Context by lazy { AppContextHolder.requireApplication() }

    private val readyEventsData = MutableLiveData<String>()
    private val updateEventsData = MutableLiveData<String>()
    /**
     * Written by the session branch, but no accessor here exposes it.
     */
    private val sessionEvents = MutableLiveData<String>()

    val readyEvents: LiveData<String>
        get() = readyEventsData

    val updateEvents: LiveData<String>
        get() = updateEventsData

    init {
        MutableLiveData<String>()
        StringDecoder.decode(byteArrayOf(), 73)
        StringDecoder.decode(byteArrayOf(),
                101)
        StringDecoder.decode(byteArrayOf(),
                100)
    }

    override fun register() {
        val filter = IntentFilter().apply {
            addAction(SystemActions.updateAction())
            addAction(SystemActions.readyAction())
            addAction(SystemActions.extraAction())
            addAction(SystemActions.sessionAction())
        }
        // Swallowing the failure lets the foreground observer below still be attached.
        try {
            context.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            // A failed registration is ignored
        }
        // observeForever has no lifecycle owner and is never removed here, so each further
        // register() call adds another observer and doubles the commits.
        ApiActivityMonitor.instance.isForegroundLiveData.observeForever { isForeground ->
            if (!isForeground) {
                AppConfig2.createSdk().commitEvent(StringDecryptor.decrypt(byteArrayOf(), 155))
                readyEventsData.postValue(StringDecryptor.decrypt(byteArrayOf(), 249))
            }
        }

    }

    class ActionReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // extractAction is in the filter but has no branch, so it and a null intent fall
            // through silently.
            when (intent?.action) {
                SystemActions.readyAction() -> {
                    readyEventsData.setValue(StringDecoder.decode(byteArrayOf(), 209))
                }
                SystemActions.updateAction() -> {
                    // The tracker is updated before the value is set, so update observers see the
                    // mark already applied.
                    SessionTracker.getInstance().markUpdate()
                    updateEventsData.setValue(StringDecryptor.decrypt(byteArrayOf(), 43))
                }
                SystemActions.sessionAction() -> {
                    SessionTracker.getInstance().updateSessionTimeStamp()
                    sessionEvents.setValue(StringDecoder.decode(byteArrayOf(), 214))
                }
            }
        }
    }

}
