/*
 * Groups the sections of the remote proxy configuration behind read-only properties that
 * deserialization fills in. hasAnyConfig reports whether at least one of four sections arrived.
 */
package app.ads.provider

import app.ads.config.remote.AdCodeIds
import app.ads.config.remote.AdConfigResponse
import app.ads.config.remote.ConfigKey
import app.ads.config.remote.NewsConfig
import app.ads.config.remote.RemoteConfig
import app.ads.config.remote.RemoteSwitches
import app.ads.config.remote.TabConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

/**
 * 远程代理配置
 */
class ProxyConfig {

    /**
     * options, winMsgs and msgConfig are left out of the hasAnyConfig check, so a response
     * carrying only these counts as having no config.
     */
    @ConfigKey("d")
    var options: AdConfigResponse? = null
        private set

    @ConfigKey("c")
    var channel: TabConfig? = null
        private set

    @ConfigKey("b")
    var bannerConfig: RemoteConfig? = null
        private set

    @SerializedName("winMsg")
    var winMsgs: List<WinMsg>? = null
        private set

    @SerializedName("msgCfg")
    var msgConfig: NewsConfig? = null
        private set

    @ConfigKey("a")
    var adConfig: RemoteSwitches? = null
        private set

    @SerializedName("params")
    var params: Map<String, String>? = null
        private set

    @SerializedName("novCfg")
    private var novelConfig: AdCodeIds? = null

    /**
     * 是否有任一配置
     */
    fun hasAnyConfig(): Boolean = bannerConfig != null || channel != null || params != null || adConfig != null
}
