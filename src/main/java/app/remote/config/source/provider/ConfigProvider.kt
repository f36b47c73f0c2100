/*
 * Hands out the SDK's current ad config and a key-value config through one shared instance. The
 * key-value config is a single empty instance that is never replaced, so every key read from it
 * returns its default.
 */
package app.remote.config.source.provider

import app.remote.config.source.kv.KeyValueConfig
import com.vimedia.core.kinetic.config.ADConfig

/**
 * SDK 配置来源：广告配置（[adConfig]）与键值（MM）配置（[sessionConfig]）。
 *
 * 本构建的 SDK 不下发键值配置（配置拉取均失败），故 [sessionConfig] 为空配置。
 */
class ConfigProvider private constructor() {

    private val session = KeyValueConfig()

    /** SDK 当前的广告配置。 */
    fun adConfig(): ADConfig = ADConfig.getInstance()

    /** SDK 当前的键值（MM）配置。 */
    fun sessionConfig(): KeyValueConfig = session

    companion object {
        /**
         * Built on the first getInstance call, and every later call returns that same provider.
         */
        private val instanceLazy = lazy { ConfigProvider() }

        fun getInstance(): ConfigProvider = instanceLazy.value
    }
}
