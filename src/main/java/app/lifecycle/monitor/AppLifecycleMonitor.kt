package app.lifecycle.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.config2.AppConfig2
import app.lifecycle.session.foreground.state.listener.ForegroundListener
import app.lifecycle.session.foreground.state.observer.ForegroundObserver
import app.lifecycle.session.tracking.timing.SessionTracker
import app.platform.android.broadcast.actions.SystemActions
import app.platform.android.context.provider.application.ApplicationHolder
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor
import oo0o0O0.oO0o0oOo.oOo00oO0

object AppLifecycleMonitor : Monitor() {

    val receiver: ActionReceiver by lazy { ActionReceiver() }
    val context: Context by lazy { ApplicationHolder.get() }

    private val readyEventsData = oOo00oO0<String>()
    private val updateEventsData = oOo00oO0<String>()
    private val sessionEvents = oOo00oO0<String>()

    val readyEvents: LiveData<String>
        get() = readyEventsData

    val updateEvents: LiveData<String>
        get() = updateEventsData

    init {
        oOo00oO0<String>()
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
        try {
            context.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            // A failed registration is ignored
        }
        ForegroundObserver.getInstance().addListener(object : ForegroundListener {
            override fun onForegroundChanged(isForeground: Boolean) {
                if (!isForeground) {
                    AppConfig2.shared.createSdk().commitEvent(StringDecryptor.decrypt(byteArrayOf(), 155))
                    readyEventsData.oOOo0OOo(StringDecryptor.decrypt(byteArrayOf(), 249))
                }
            }
        })

    }

    class ActionReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                SystemActions.readyAction() -> {
                    readyEventsData.o0oOo0(StringDecoder.decode(byteArrayOf(), 209))
                }
                SystemActions.updateAction() -> {
                    SessionTracker.getInstance().markUpdate()
                    updateEventsData.o0oOo0(StringDecryptor.decrypt(byteArrayOf(), 43))
                }
                SystemActions.sessionAction() -> {
                    SessionTracker.getInstance().updateSessionTimeStamp()
                    sessionEvents.o0oOo0(StringDecoder.decode(byteArrayOf(), 214))
                }
            }
        }
    }

}
