package com.content.news.config.remote

import app.ads.config.remote.NewsConfig
import app.ads.provider.ProxyConfig
import app.ads.provider.RemoteConfigStore

/** The news pages' view of the app's remote config ([RemoteConfigStore]); null until one has been loaded. */
object RemoteConfigManager {

    @JvmStatic
    fun getAppConfig(): AppConfig? = RemoteConfigStore.getConfig()?.let { AppConfig(it) }

    class AppConfig(private val config: ProxyConfig) {
        /** The news settings ("msgCfg"). */
        fun getNewsConfig(): NewsConfig? = config.msgConfig
    }
}
