package app.crash.report

import app.ads.config.remote.RemoteConfig
import app.ads.provider.RemoteConfigStore
import app.cache.util.AppContextHolder
import app.web.bridge.WebRouter

/**
 * The app's two legal pages, linked from the consent text, the login page and the mine menu: the privacy policy
 * ([reportInfo]) and the user agreement ([reportError]), at the addresses the remote config gives.
 */
object SystemInfoReporter {

    private fun config(): RemoteConfig = RemoteConfigStore.getConfig()?.bannerConfig ?: RemoteConfig()

    fun reportInfo() {
        WebRouter.openPage(AppContextHolder.context, WebRouter.WebConfig(config().privacyUrl))
    }

    fun reportError() {
        WebRouter.openPage(AppContextHolder.context, WebRouter.WebConfig(config().termsUrl))
    }
}
