/*
 * Ties the IM client's connection to a lifecycle owner: after attach registers it, the owner's
 * start event connects the client with the application context and its destroy event disconnects
 * it. Each transition first logs when level 1 logging is enabled, and eventBus is one LiveData
 * shared by every instance.
 */
package com.mc.cpyr.chat.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import app.base.log.LogConfig
import app.base.log.Logger as L
import app.cache.util.AppContextHolder
import common.im.model.event.bus.entity.IMEvent
import common.util.text.codec.runtime.StringCipher
import common.util.text.codec.runtime.StringCodec

import im.sdk.client.IMClient

class IMWork : LifecycleObserver {
    companion object {
        // Shared stream of IM events.
        val eventBus = MutableLiveData<IMEvent>()
    }
    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /**
     * ON_START fires each time the owner starts again, so connect can run several times before the
     * single ON_DESTROY calls stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
     fun connect() {
        if (LogConfig.isLoggable(1)) {
            L.channel(StringCodec.decode(byteArrayOf(), 230) + IMWork::class.java.simpleName)
                .log(StringCipher.decode(byteArrayOf(), 225).toString())
        }
        IMClient.connect(AppContextHolder.context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        if (LogConfig.isLoggable(1)) {
            L.channel(StringCipher.decode(byteArrayOf(), 46) + IMWork::class.java.simpleName)
                .log(StringCipher.decode(byteArrayOf(), 210).toString())
        }
        IMClient.disconnect(AppContextHolder.context)
    }
}
