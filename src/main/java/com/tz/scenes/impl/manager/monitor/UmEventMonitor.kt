package com.tz.scenes.impl.manager.monitor

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The UM events the UM dialog trigger listens to: each event's value goes to every subscriber.
 * What raises these events is not in the first commit; [post] is where an event comes in.
 */
object UmEventMonitor {

    val instance: UmEventMonitor
        get() = this

    private val events = MutableLiveData<String>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun subscribe(observer: Observer<String>) {
        events.observeForever(observer)
    }

    fun post(value: String) {
        mainHandler.post { events.value = value }
    }
}
