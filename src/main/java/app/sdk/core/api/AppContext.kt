package app.sdk.core.api

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.nav.bridge.DeferredValue

/**
 * What the app's SDK layer knows about the app and the device, and the calls it takes
 * (implemented by app/sdk/impl/SdkImpl and app/sdk/config/AdConfigProvider).
 *
 * The companion starts the SDK layer for the application: [attachActivity] when its pages
 * are shown as activities, [attachDialog] when they are shown as dialogs.
 */
interface AppContext {

    val appId: String
    val appKey: String
    val appName: String
    val appVersion: String
    val projectId: String
    val packageName: String
    val deviceId: String
    val channel: String
    val oaid: String
    val token: String
    val sdkVersion: String
    val lsn: String
    val region: String
        get() = ""

    val maxRetries: Int
    val timeoutMs: Int
    val priority: Int
    val versionCode: Int

    val featureSwitches: FeatureSwitches

    fun observeReady(): MutableLiveData<Boolean>

    fun init(context: Context)
    fun refresh()
    fun stop()
    fun setUserTag(tag: String)
    fun setLogLevel(level: Int)

    fun attachActivity(activity: Activity)
    fun attachDialog(activity: Activity)
    fun detachActivity(activity: Activity)

    companion object {

        /** Starts the SDK layer for [application], its pages shown as activities: hands over its [config]. */
        fun attachActivity(application: Application, config: DeferredValue, channel: String?) {
            DeferredValue.setInstance(config)
        }

        /** Starts the SDK layer for [application], its pages shown as dialogs: hands over its [config]. */
        fun attachDialog(application: Application, config: DeferredValue, channel: String?) {
            DeferredValue.setInstance(config)
        }
    }
}
