package app.lifecycle.monitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.config2.AppConfig2
import app.platform.android.context.provider.application.ApplicationHolder
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor
import oo0o0O0.oO0o0oOo.oOo00oO0

object PackageMonitor : Monitor() {

    val context: Application by lazy { ApplicationHolder.get() }

    private val packageEventsData = oOo00oO0<String>()

    val packageEvents: LiveData<String>
        get() = packageEventsData

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action ?: return
            if (action == StringDecoder.decode(byteArrayOf(), 102)) {
                val packageName = intent.data?.schemeSpecificPart
                val repalcing = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 7), false)
                AppConfig2.shared.createSdk().commitEvent(StringDecryptor.decrypt(byteArrayOf(), 101) + packageName + StringDecoder.decode(byteArrayOf(), 61) + repalcing)
                // A package that is being replaced is only logged, not published
                if (repalcing) {
                    AppConfig2.shared.createSdk().commitInfo(StringDecoder.decode(byteArrayOf(), 12))
                    return
                }

                onPackageChanged(packageName)
            }
        }
    }

    fun onPackageChanged(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        packageEventsData.oOOo0OOo(packageName)
    }

    override fun register() {
        val filter = IntentFilter().apply {
            addAction(StringDecryptor.decrypt(byteArrayOf(), 21))
            addDataScheme(StringDecoder.decode(byteArrayOf(), 96))
        }
        context.registerReceiver(receiver, filter)
    }

}
