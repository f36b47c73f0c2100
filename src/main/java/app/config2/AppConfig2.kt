package app.config2

import app.base.log.Logger
import app.util.crypto.StringDecryptor

object AppConfig2 {

    private val configKey: String = StringDecryptor.decrypt(byteArrayOf(), 134)

    fun createSdk(): Logger.LoggerChannel =
        Logger.channel(configKey)

    fun getSdkInstance(): Logger.LoggerChannel =
        createSdk()

    fun getConfigKey(): String {
        return configKey
    }
}
