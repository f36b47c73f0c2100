/*
 * Turns the app's remote config into ad settings. start subscribes once to the config LiveData and
 * registers two notify dispatchers under decoded keys. Each config value that arrives is mapped by
 * configureAd into a ShareConfig. configureAd copies the message-config fields onto the shared
 * RequestConfig instance, publishes the ShareConfig to its listeners as a loading Result2, and
 * navigates with FlagObserver as the callback. The AtomicBoolean guards only the subscription, so
 * calling start again re-registers the listeners but adds no second observer.
 */
package app.ad.launch

import app.ads.provider.ProxyConfig
import app.api.service2.AppConfigManager
import app.auth.settings.Result2
import app.crash.report.LogHelper2
import app.fragment.navigation.FragmentRouter
import app.fragment.navigation.RequestConfig
import app.social.model.ShareConfig
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.concurrent.atomic.AtomicBoolean

class AdBootstrap private constructor() {

    private fun registerListeners() {
        RequestConfig.instance.run {
            putEntry(StringDecryptor.decrypt(byteArrayOf(), 70), NotifyDispatcherFallback())
            putEntry(StringDecoder.decode(byteArrayOf(), 205), NotifyDispatcher())
        }
    }

    fun start() {
        // Only the first call wins compareAndSet and observes; observeForever takes no lifecycle
        // owner, and the observer is never removed here.
        if (subscribed.compareAndSet(false, true)) {
            AppConfigManager.instance.autoConfigLiveDataValue.observeForever { response -> configureAd(response?.data) }
        }
        registerListeners()
    }

    private fun configureAd(config: ProxyConfig?) {
        // A null config and a config without msgConfig both log and fall back to a ShareConfig
        // built from the same decoded default.
        val shareConfig = if (config == null) {
            LogHelper2.instance.logInfo(StringDecryptor.decrypt(byteArrayOf(), 104), StringDecryptor.decrypt(byteArrayOf(), 136))
            ShareConfig(StringDecoder.decode(byteArrayOf(), 74))
        } else {
            val newsConfig = config.msgConfig
            if (newsConfig != null) {
                ShareConfig(newsConfig.sdkType).apply {
                    holder = newsConfig.baiduSource
                    reserveValue(newsConfig.ttSource)
                }.also {
                    // These settings go to the RequestConfig singleton, so they are written only
                    // when msgConfig is present; the fallback branches leave earlier values in
                    // place.
                    val manager = RequestConfig.instance
                    manager.isEnabled = newsConfig.isUseNewsAd
                    manager.priority = newsConfig.newsFirstAdType
                    manager.maxAttempts = newsConfig.newsAdInterval

                    // Values other than 0, 1 and 2 fall back to 1.
                    val level = when (newsConfig.newsFontSize) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                    manager.withRetryLimit(level)
                }
            } else {
                LogHelper2.instance.logInfo(StringDecryptor.decrypt(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 241))
                ShareConfig(StringDecoder.decode(byteArrayOf(), 74))
            }
        }

        LogHelper2.instance.logInfo(StringDecryptor.decrypt(byteArrayOf(), 9), StringDecryptor.decrypt(byteArrayOf(), 129) + shareConfig)
        // Listeners get the ShareConfig wrapped as loading, whichever branch built it.
        RequestConfig.instance.listeners.update(Result2.loading(shareConfig))
        FragmentRouter.instance.navigate(StringDecoder.decode(byteArrayOf(), 153), FlagObserver)
    }

    companion object {
        private val lazyInstance = lazy { AdBootstrap() }

        // Decodes a string when the class is loaded; the result is not used.
        init {
            StringDecoder.decode(byteArrayOf(), 215)
        }

        val instance: AdBootstrap by lazyInstance
    }

    /**
     * Although declared after the companion, this is an instance field, set in the private
     * constructor before start can run.
     */
    private val subscribed = AtomicBoolean(false)
}
