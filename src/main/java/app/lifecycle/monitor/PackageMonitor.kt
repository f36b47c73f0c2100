/*
 * Logs each matching package broadcast and publishes the affected package name on packageEvents
 * unless the package is being replaced. register() filters on one action plus a data scheme. The
 * receiver takes the name from the intent's data URI and a boolean extra, logs both, and passes
 * non-replacing names to onPackageChanged, which drops empty names.
 */
package app.lifecycle.monitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.config2.AppConfig2
import app.cache.util.AppContextHolder
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.lifecycle.MutableLiveData

object PackageMonitor : Monitor() {

    /**
     * Lazy, so the application is only required once register() runs.
     */
    val context: Application by lazy { AppContextHolder.requireApplication() }

    private val packageEventsData = MutableLiveData<String>()

    val packageEvents: LiveData<String>
        get() = packageEventsData

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action ?: return
            if (action == StringDecoder.decode(byteArrayOf(), 102)) {
                // For data shaped like scheme:name this yields name; with no data it is null.
                val packageName = intent.data?.schemeSpecificPart
                // A missing extra defaults to false, so the broadcast is treated as not replacing.
                val repalcing = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 7), false)
                // A null name is concatenated into the log as the text null.
                AppConfig2.createSdk().log(StringDecryptor.decrypt(byteArrayOf(), 101) + packageName + StringDecoder.decode(byteArrayOf(), 61) + repalcing)
                // A package that is being replaced is only logged, not published
                if (repalcing) {
                    AppConfig2.createSdk().info(StringDecoder.decode(byteArrayOf(), 12))
                    return
                }

                onPackageChanged(packageName)
            }
        }
    }

    fun onPackageChanged(packageName: String?) {
        // Null and empty names never reach observers.
        if (packageName.isNullOrEmpty()) return
        packageEventsData.postValue(packageName)
    }

    override fun register() {
        val filter = IntentFilter().apply {
            addAction(StringDecryptor.decrypt(byteArrayOf(), 21))
            // With a scheme set, only intents whose data URI uses that scheme match the filter.
            addDataScheme(StringDecoder.decode(byteArrayOf(), 96))
        }
        context.registerReceiver(receiver, filter)
    }

}
