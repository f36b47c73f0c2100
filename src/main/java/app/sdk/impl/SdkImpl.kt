/*
 * Supplies an AppContext whose settings are read from the application context that
 * AppContextHolder.ToastConfig holds, on every property access, through ListViewModel.getString
 * with a key from StringDecryptor or StringDecoder and a fallback value. Several other members
 * return fixed values or do nothing. featureSwitches always yields one NoOpFlags instance, so
 * every placement reads as disabled. init pushes a Result2 into RouterConfig's adsState.
 * observeReady exposes a LiveData that starts at false and is never set anywhere in this class.
 */
package app.sdk.impl

import android.app.Activity
import ad.loader.bridge.RouterConfig
import app.auth.settings.Result2
import app.cache.util.AppContextHolder
import app.base.common.android.tools.info.AppInfoUtils
import app.base.common.android.tools.info.ListViewModel
import app.sdk.core.api.AppContext
import app.sdk.core.api.FeatureSwitches
import app.util.common.strings.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.lifecycle.MutableLiveData

/**
 * Default [AppContext] whose values are read from the application context.
 */
internal class SdkImpl : AppContext {

    /**
     * Nothing is cached: each read of this getter, and of the ones like it below, does a new
     * lookup, so a changed setting shows at the next access.
     */
    override val appId: String
        get() = ListViewModel.getString(AppContextHolder.ToastConfig.appContext(),StringDecryptor.decrypt2(byteArrayOf(), 8),"")

    override val appKey: String
        get() = ListViewModel.getString(AppContextHolder.ToastConfig.appContext(),StringDecoder.decode(byteArrayOf(), 101),"")

    override val appName: String
        get() = AppInfoUtils.getAppName(AppContextHolder.ToastConfig.appContext()).toString()

    override val appVersion: String
        get() = AppInfoUtils.getVersionName(AppContextHolder.ToastConfig.appContext())

    override val projectId: String
        get() = ListViewModel.getString(AppContextHolder.ToastConfig.appContext(),StringDecryptor.decrypt2(byteArrayOf(), 182),"")

    override val packageName: String
        get() = AppContextHolder.ToastConfig.appContext().packageName

    override val deviceId: String
        get() = StringDecryptor.decrypt2(byteArrayOf(), 254)

    override val maxRetries: Int
        get() = 4

    override val timeoutMs: Int
        get() = 1

    /**
     * Unlike the other lookups, the fallback here is a second value from StringDecryptor, not a
     * literal empty string.
     */
    override val channel: String
        get() = ListViewModel.getString(AppContextHolder.ToastConfig.appContext() , StringDecryptor.decrypt2(byteArrayOf(), 249), StringDecryptor.decrypt2(byteArrayOf(), 125))

    override val oaid: String
        get() = ""

    override val token: String
        get() = ""

    override val sdkVersion: String
        get() = ""

    override val lsn: String
        get() = StringDecoder.decode(byteArrayOf(), 130)

    /**
     * The context parameter is unused; the update goes to the adsState of the RouterConfig
     * singleton.
     */
    override fun init(context: android.content.Context) {
        RouterConfig.instance
            .adsState()
            .update(Result2.create(
                message = StringDecryptor.decrypt2( byteArrayOf(),255)
            ))
    }

    override fun refresh() { }
    override fun stop() { }

    override fun setUserTag(tag: String) { }
    override fun setLogLevel(level: Int) { }

    /**
     * Returns the same private instance on every call, so all observers share one stream.
     */
    override fun observeReady(): MutableLiveData<Boolean> = agreed
    override val featureSwitches: FeatureSwitches get() = privacy

    /**
     * Property initializers run during construction, so this is set before observeReady can be
     * called, even though it is declared after it.
     */
    private val agreed = MutableLiveData<Boolean>(false)

    private val privacy: FeatureSwitches = NoOpFlags()

    override val priority: Int
        get() = 2

    override val versionCode: Int
        get() = 3

    override fun attachDialog(activity: Activity) {

    }

    override fun detachActivity(activity: Activity) {
    }

    override fun attachActivity(activity: Activity) {
    }
}
