package app.api.service2

import app.ads.provider.AnalyticsEvent
import app.ads.provider.ProxyConfig
import app.net.sign.response.ApiResponse
import app.net.sign.response.SyncTask

/**
 * Source of the remote app config (implemented by app.proxy.config.impl.AppConfigImpl), used by
 * [AppConfigManager]: the app config ([ProxyConfig]) and the activation info ([AnalyticsEvent]), each
 * fetched from the server, cached locally and read back from the cache; and the app-version list.
 */
interface ApiService {

    /** Fetches the app config from the server. */
    suspend fun loadItem(): ApiResponse<ProxyConfig>

    /** Caches a fetched app config; true when stored. */
    suspend fun saveItem(item: ApiResponse<ProxyConfig>): Boolean

    /** The cached app config, or null. */
    suspend fun loadItems(): ApiResponse<ProxyConfig>?

    /** Fetches the activation info from the server. */
    suspend fun loadStatus(): ApiResponse<AnalyticsEvent>

    /** Caches fetched activation info; true when stored. */
    suspend fun updateDetail(item: ApiResponse<AnalyticsEvent>): Boolean

    /** The cached activation info, or null. */
    suspend fun loadDetail(): ApiResponse<AnalyticsEvent>?

    /** Fetches the app-version list from the server. */
    suspend fun loadList(): ApiResponse<List<SyncTask>>

    /** When the cached config was stored (ms), 0 when there is none. */
    fun getCacheTime(): Long
}
