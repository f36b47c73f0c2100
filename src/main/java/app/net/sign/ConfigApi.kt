package app.net.sign

import OooOooo.o0o0OoO.OO00O00_2
import OooOooo.o0o0OoO.oOO0Oo00_2
import o0O0Ooo0.oo0o0oO.oOoo
import app.ads.provider.AnalyticsEvent
import app.ads.provider.ProxyConfig
import app.sdk.core.base.net.response.ApiResponse
import app.sdk.core.base.net.response.SyncTask

interface ConfigApi {

    @OO00O00_2(value = "appCfg/v32")
    fun fetchAppConfig(@oOO0Oo00_2("value") value: String): oOoo<ApiResponse<ProxyConfig>>

    @OO00O00_2(value = "getAppVersions/V1")
    fun fetchAppVersions(@oOO0Oo00_2("value") value: String): oOoo<ApiResponse<List<SyncTask>>>

    @OO00O00_2(value = "/atActive/V1")
    fun fetchActiveInfo(@oOO0Oo00_2("value") value: String): oOoo<ApiResponse<AnalyticsEvent>>


}
