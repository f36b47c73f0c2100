package com.tz.gg.kits

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Logs when the app process comes to the front and goes to the back.
 */
object LogHelper {

    private const val TAG = "LogHelper"

    private val observing = AtomicBoolean(false)

    /** Starts logging the process lifecycle; later calls do nothing. Call on the main thread. */
    fun observeAppLifecycle() {
        if (!observing.compareAndSet(false, true)) return
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> Log.d(TAG, "app foreground")
                Lifecycle.Event.ON_STOP -> Log.d(TAG, "app background")
                else -> Unit
            }
        })
    }
}
