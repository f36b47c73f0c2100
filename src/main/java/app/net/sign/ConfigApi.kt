/*
 * Retrofit service with three GET calls, each sending one "value" query parameter and returning a
 * coroutine Deferred of an ApiResponse that callers await for the parsed body.
 */
package app.net.sign

import retrofit2.http.GET
import retrofit2.http.Query
import kotlinx.coroutines.Deferred
import app.ads.provider.AnalyticsEvent
import app.ads.provider.ProxyConfig
import app.net.sign.response.ApiResponse
import app.net.sign.response.SyncTask

interface ConfigApi {

    @GET(value = "appCfg/v32")
    fun fetchAppConfig(@Query("value") value: String): Deferred<ApiResponse<ProxyConfig>>

    @GET(value = "getAppVersions/V1")
    fun fetchAppVersions(@Query("value") value: String): Deferred<ApiResponse<List<SyncTask>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any base URL
     * path.
     */
    @GET(value = "/atActive/V1")
    fun fetchActiveInfo(@Query("value") value: String): Deferred<ApiResponse<AnalyticsEvent>>


}
