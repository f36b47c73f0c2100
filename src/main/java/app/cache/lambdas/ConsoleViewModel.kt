package app.cache.lambdas

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.net.sign.response.ApiResponse
import app.ads.provider.ProxyConfig
import app.ads.provider.RemoteConfigStore
import app.api.service2.AppConfigManager

/** The debug console's model: the app's remote config ([state]), loaded once and re-read on each change. */
class ConsoleViewModel : ViewModel() {

    /** The remote config as the app last loaded it. */
    val state: LiveData<ApiResponse<ProxyConfig>> = AppConfigManager.instance.autoConfigLiveDataValue

    /** The remote config as the page last read it ([refresh]). */
    var config: ProxyConfig? = null
        private set

    /** Loads the remote config (the cached one when it is good, else from the server). */
    suspend fun loadAppConfig() {
        AppConfigManager.instance.requestConfig(false)
    }

    fun refresh() {
        config = RemoteConfigStore.getConfig()
    }
}
