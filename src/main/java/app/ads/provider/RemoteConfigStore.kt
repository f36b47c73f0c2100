/*
 * Exposes the parameter map of the current proxy config from AppConfigManager and reads it again
 * on every call, with no caching here. rawConfig is a separate settable string that starts from
 * ConfigConstants.
 */
package app.ads.provider

import app.api.service2.AppConfigManager
import app.base.config.remote.store.keys.ConfigConstants

object RemoteConfigStore {

    @JvmStatic
    var rawConfig: String? = ConfigConstants.defaultRawConfig()

    fun getConfig(): ProxyConfig? {
        return AppConfigManager.instance.getCurrentConfig()?.data
    }

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        return getConfig()?.params
    }

    fun getInt(key: String, defaultValue: Int): Int {
        // A missing map, a missing key, an empty value or a non-integer value all return
        // defaultValue.
        val value = getConfigMap()?.get(key) ?: return defaultValue
        return if (value.isEmpty()) defaultValue else {
            try {
                value.toInt()
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    fun getString(key: String): String {
        return getConfigMap()?.get(key).orEmpty()
    }

}
