/*
 * Provides the shared application base that sets up logging, feature switches and error reporting
 * in onCreate, then the channel, session, storage and activity tracking in startup, while
 * subclasses supply settings, app key and config. onCreate reads the subclass settings to set the
 * ready flag, which becomes FeatureSwitch's override flag and decides whether logging is enabled.
 * The channel lives in channelName and feeds both the AppContext attachment and the token check.
 * MMKV must be initialized in startup before MmkvStore.instance is first used, since that store
 * opens the default MMKV instance.
 */
package app.activity.tracker

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.LogHelper
import app.util.crypto.text.strings.StringDecoder
import app.util.crypto.StringDecryptor
import app.core.framework.application.R
import app.startup.ActivityTracker
import app.sdk.core.api.AppContext
import app.core.framework.common.FeatureSwitch
import app.cache.debug.DeviceUtils
import app.core.framework.common.display.DisplayOptions
import app.core.framework.common.value.ValueSource
import app.nav.bridge.DeferredValue
import app.navigation.Router
import receivers.ReceiverProvider
import app.core.framework.routing.settings.Settings
import app.core.framework.routing.settings.SettingsStore
import app.cache.debug.AppSession
import app.sdk.kit.runtime.base.factory.LazyFactory
import app.sdk.kit.runtime.base.factory.session.SessionCallback
import app.sdk.kit.runtime.support.ids.DefaultDeviceIds
import app.sdk.kit.runtime.support.log.Logger
import app.sdk.kit.runtime.support.toast.ToastConfig
import app.activity.recents.ActivityRecents
import app.cache.debug.CacheFlagManager
import cacheflag.core.config.ConfigBuilder
import cacheflag.core.provider.impl.DefaultContextProvider
import errors.report.api.ErrorDispatcher
import java.util.concurrent.Callable

abstract class BaseApplication(
    application: Application
) : LazyFactory(application), ReceiverProvider {

    init {
        StringDecryptor.decrypt(byteArrayOf(), 114)
    }

    @JvmField
    var channelName: String = ""

    @JvmField
    var ready: Boolean = false

    override fun startup(fileName: String, overrideEnabled: Boolean) {
        // Failures while setting up CacheFlagManager are swallowed so the rest of startup still
        // runs.
        try {
            // 初始化 CacheFlagManager
            val application = getApplication()
            val builder = ConfigBuilder()
            builder.setContextProvider(DefaultContextProvider())
            CacheFlagManager.init(application, builder.build())
        } catch (ignored: Exception) {
        }

        LogHelper.observeAppLifecycle()

        // Everything from here to the end of startup runs only when overrideEnabled is false; with
        // true, only the cache flags and lifecycle logging are set up.
        if (overrideEnabled.not()) {
            // Channel fallback order is the existing value, then the app_name resource, then a
            // fixed value, so a blank app_name still yields a channel.
            if (this.channel().isNullOrEmpty()) {
                val contextProvider = getApplication().getString(R.string.app_name)
                setChannel(contextProvider)
            }
            if (this.channel().isNullOrEmpty()) {
                setChannel(StringDecryptor.decrypt(byteArrayOf(), 42))
            }

            StringDecoder.decrypt(byteArrayOf(), 221).let {
                val manager = FeatureSwitch
                if (manager.isEnabled()) {
                    AppSession.observeReady()
                    AppSession.flushLog()
                } else {
                    // When the stored device token differs from the channel, the mismatch is
                    // logged and the preference file is reset; Android's editor runs clear()
                    // before the puts whatever the call order, so after apply the file holds only
                    // the empty string and the zero.
                    val token = DeviceUtils.getToken()
                    if (token != this.channel()) {
                        Logger.d(
                            StringDecoder.decrypt(byteArrayOf(), 70) +
                                    "$token" +
                                    StringDecryptor.decrypt(byteArrayOf(), 181) +
                                    channel()
                        )
                        getApplication().getSharedPreferences(StringDecryptor.decrypt(byteArrayOf(), 223), Context.MODE_PRIVATE)
                            .edit()
                            .putString(StringDecryptor.decrypt(byteArrayOf(), 230), "")
                            .putInt(StringDecoder.decrypt(byteArrayOf(), 238), 0).clear()
                            .apply()
                    }
                }
            }

            StringDecoder.decrypt(byteArrayOf(), 5).let {
                AppSession.init(getApplication())
            }

            StringDecryptor.decrypt(byteArrayOf(), 14).let {
                // 初始化 App
                if (DisplayOptions.getInstance().isActivityMode()) {
                    AppContext.attachActivity(getApplication(), getConfig(), channel())
                } else {
                    AppContext.attachDialog(getApplication(), getConfig(), channel())
                }
            }

            // An empty root dir means MMKV is not yet initialized; this must happen before
            // MmkvStore.instance below, which opens the default MMKV.
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(getApplication())
                Logger.d(
                    StringDecoder.decrypt(byteArrayOf(), 135)
                )
            } else {
                Logger.d(
                    StringDecryptor.decrypt(byteArrayOf(), 145)
                )
            }

            Router.navigate(StringDecryptor.decrypt(byteArrayOf(), 220)
            )

            ToastConfig.init(getApplication())
            // Toasts follow the same feature switch that decides logging.
            ToastConfig.enabled = FeatureSwitch.isEnabled()

            if (overrideEnabled.not()) {
                val instance = MmkvStore.instance
                // A stored value below 1000 ms counts as unset, since the read defaults to 0, so
                // the first run records the current time and later runs keep it.
                if (instance.getTimestamp() < 1000L) {
                    instance.setTimestamp(System.currentTimeMillis())
                }

                val timeProvider = StringDecryptor.decrypt(byteArrayOf(), 154)
                Router.navigate(timeProvider)
            }
            // Activity tracking is registered before recent activities are finished.
            val tracker = ActivityTracker.getInstance()
            tracker.register(getApplication())
            ValueSource.setCallback(SessionCallback.getInstance())
            finishActivities()
        }
    }

    override fun applySettings() {
        val settings = getSettings()
        SettingsStore.getInstance().update(settings)
    }

    abstract fun getSettings(): Settings

    /**
     * Delegates to ActivityRecents, so it acts on whatever activities that registry holds.
     */
    fun finishActivities() {
        ActivityRecents.getInstance().finishActivities()
    }

    abstract fun getAppKey(): String

    abstract fun getConfig(): DeferredValue

    open fun channel(): String? {
        return this.channelName
    }

    open fun setChannel(channel: String) {
        channelName = channel
    }

    companion object {

        init {
            StringDecryptor.decrypt(byteArrayOf(), 129)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Settings are read before logging is set up because the ready flag decides
        // FeatureSwitch's override state.
        val appSettings = getSettings()
        setReady(appSettings.featureSwitches)
        val manager = FeatureSwitch
        // The context is supplied lazily, so FeatureSwitch gets the application only when it asks
        // for it.
        manager.setContextProvider(Callable<Context> {
            this.getApplication()
        })

        manager.setOverrideEnabled(isReady())
        val instance = DefaultDeviceIds
        val deviceId = instance.getValue(instance.getId())
        val appKey = getAppKey()
        // Example: appKey "abc" with device id "42" gives "abc", a fixed separator, then "42";
        // with no device id the tag is just "abc".
        val tag = if (deviceId.isNullOrEmpty()) {
            appKey
        } else {
            appKey + StringDecoder.decrypt(byteArrayOf(), 78) + deviceId
        }
        Logger.init(getApplication(), tag, manager.isEnabled())
        Logger.appKey = appKey
        val encryptor = StringDecryptor.decrypt(byteArrayOf(), 63)
        Logger.setTag(encryptor)
        // Registered last, so errors sent through ErrorDispatcher are logged by InitErrorCallback.
        val callback = InitErrorCallback()
        ErrorDispatcher.register(callback)
    }

    open fun setReady(ready: Boolean) {
        this.ready = ready
    }

    open fun isReady(): Boolean {
        return this.ready
    }

    override fun attachBaseContext(base: Context) {
        StringDecoder.decrypt(byteArrayOf(), 0)
        super.attachBaseContext(base)
    }

    override fun onTerminate() {
        StringDecoder.decrypt(byteArrayOf(), 14)
        super.onTerminate()
    }
}
