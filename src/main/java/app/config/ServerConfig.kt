/*
 * Exposes config values read from ConfigValues on each access. variantValue switches to the debug
 * variant when DeviceUtils reports a debug build, and homePath is a fixed string.
 */
package app.config

import app.cache.debug.DeviceUtils

object ServerConfig {

    val baseValue: Int
        get() = ConfigValues.baseValue

    val variantValue: Int
        get() = if (DeviceUtils.isDebug()) {
            ConfigValues.debugVariantValue
        } else {
            ConfigValues.variantValue
        }

    val limit: Int
        get() = ConfigValues.limit

    val homePath: String
        get() = "/vestA14/fm14/home14"
}
