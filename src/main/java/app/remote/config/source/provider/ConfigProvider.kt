package app.remote.config.source.provider

import app.remote.config.source.kv.KeyValueConfig
import com.vimedia.core.kinetic.config.ADConfig

/**
 * SDK 配置來源：廣告配置（[adConfig]）與鍵值（MM）配置（[sessionConfig]）。
 *
 * 本構建的 SDK 不下發鍵值配置（配置拉取均失敗），故 [sessionConfig] 為空配置。
 */
class ConfigProvider private constructor() {

    private val session = KeyValueConfig()

    /** SDK 當前的廣告配置。 */
    fun adConfig(): ADConfig = ADConfig.getInstance()

    /** SDK 當前的鍵值（MM）配置。 */
    fun sessionConfig(): KeyValueConfig = session

    companion object {
        private val instanceLazy = lazy { ConfigProvider() }

        fun getInstance(): ConfigProvider = instanceLazy.value
    }
}
