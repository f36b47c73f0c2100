package app.nav.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent

interface Navigator {

    fun resolveHandler(): Handler2
    fun canHandle(activity: Activity): Boolean
    fun release()
    fun getVersion(): String
    fun initialize(context: Context)
    fun addListener(listener: Registry)
    fun clearListeners()
    fun warmUp()
    fun launch(context: Context, intent: Intent)
    fun removeListener(listener: Registry)
    fun open(context: Context, intent: Intent)
    fun getTitle(): String
    fun isReady(): Boolean
}
