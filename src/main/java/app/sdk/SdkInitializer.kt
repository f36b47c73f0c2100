/*
 * Starts the tracking and ad layer and feeds its configuration results into ConfigHelper. init
 * gets the Application from the context and runs the guarded one-time application setup. It then
 * registers an ad parameter callback and a config listener, builds track options and starts
 * TrackSdk with them. Next it configures AdaptInitializer with a flag from CacheFlagManager and
 * credentials copied from the current AppSession, and finally asks AnalyseManager to observe
 * restarts. Later, the listener turns each MM or AD config result into an enabled flag.
 */
package app.sdk

import android.app.Application
import android.content.Context
import app.auth.settings.AuthSettings
import app.autosize.AdaptInitializer
import app.cache.debug.AppSession
import app.cache.debug.CacheFlagManager
import app.cache.log.LogWrapper
import app.cache.util.PrefFileName
import ad.logger.AdLogger
import app.config.helper.ConfigHelper
import app.res.extra.ids.track.TrackConfigBuilder
import app.res.extra.ids.track.TrackConfigManager
import app.res.extra.ids.track.TrackSdk
import sdk.config.AnalyseManager
import app.util.crypto.StringDecryptor
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean

class SdkInitializer private constructor() {

    /**
     * Receives config results from TrackConfigManager once init has registered it; only the MM and
     * AD types change any state.
     */
    private inner class ConfigCallback : TrackConfigManager.ConfigListener {
        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            LogWrapper.debug(
                PrefFileName.instance,
                StringDecryptor.decrypt(byteArrayOf(), 77),
                StringDecryptor.decrypt(byteArrayOf(), 196) + cfgtype + StringDecryptor.decrypt(byteArrayOf(), 169) + cfgcode
            )
            when (cfgtype) {
                CFGTYPE.CTYPE_MM -> {
                    // Any code other than SUCCESS, null included, disables MM; for example
                    // CTYPE_MM with a failure code calls setMmEnabled(false).
                    ConfigHelper.instance.setMmEnabled(cfgcode == CFGCODE.SUCCESS)
                }

                CFGTYPE.CTYPE_AD -> {
                    ConfigHelper.instance.setAdEnabled(cfgcode == CFGCODE.SUCCESS)
                }

                else -> {}
            }
        }

    }

    companion object Holder {

        /**
         * Kotlin's lazy is synchronized by default, so the first access to instance builds the
         * single shared object and every later access returns it.
         */
        private val sdkHolder by lazy { SdkInitializer() }

        val instance: SdkInitializer
            get() = sdkHolder
    }

    /**
     * Guards initWithApplication so TrackSdk.initApplication runs at most once, even if init is
     * called repeatedly or from several threads.
     */
    private val initialized = AtomicBoolean(false)

    fun initWithApplication(application: Application) {
        // compareAndSet succeeds only for the first caller; later calls return without doing
        // anything.
        if (initialized.compareAndSet(false, true)) {
            TrackSdk.initApplication(application)
        }
    }

    fun attachToContext(application: Application, context: Context?) {
        TrackSdk.attach(application, context)
    }

    fun init(context: Context) {
        // The cast throws ClassCastException if the application context is not an Application.
        val application = context.applicationContext as Application
        initWithApplication(application)
        ADManager.getInstance().setADParamCallback(AdLogger())
        val configManager: TrackConfigManager = TrackConfigManager.getInstance()
        // Each call to init adds another ConfigCallback; the flag guards only initWithApplication.
        configManager.addConfigListener(ConfigCallback())
        val options = TrackConfigBuilder.Options()
        options.setFlagA()
        options.setFlagB()
        options.setFlagC()
        options.setFlag(false)
        // The listener is registered before this call, so it is already in place for any config
        // result this start produces.
        TrackSdk.initContext(context, options.build())
        AdaptInitializer.instance.let {
            it.setAdaptEnabled(CacheFlagManager.instance.isEnabled)
            // The session values are read from AppSession.current once, at the time init runs.
            it.setAdaptManager(AppSession.current.let { session -> AuthSettings().apply {
                setHost(session.host)
                setUsername(session.username)
                setPassword(session.password)
                setToken(session.token)
                setDomain(session.domain)
                setUserId(session.userId)
                setDeviceId(session.deviceId)
                setChannel(session.channel)
            } })
            // AdaptInitializer.init runs only after its enabled flag and manager have been set.
            it.init(context)
        }
        AnalyseManager.instance.observeRestart()
    }
}
