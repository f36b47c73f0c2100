package app.platform.variant

import app.cache.debug.AppSession
import app.cache.debug.DeviceUtils

/**
 * The app's variants, and which one this install runs as: the debug variant while the app's debug
 * flag is on, else the variant of its channel. Each variant has its own remote setting
 * (app/ads/config/remote/SettingsStore.isEnabled).
 */
object Variants {

    class Variant(val kind: Kind, private val channel: String) {
        /** The remote setting of this variant: its channel's name. */
        fun settingKey(): String = channel
    }

    enum class Kind { DEBUG, SECURE, TEST, ONLINE, CHANNEL }

    fun current(): Variant =
        Variant(if (DeviceUtils.isDebugMode()) Kind.DEBUG else Kind.CHANNEL, AppSession.channel())

    fun isDebugVariant(): Boolean = current().kind == Kind.DEBUG

    fun isSecureVariant(): Boolean = current().kind == Kind.SECURE

    fun isTestVariant(): Boolean = current().kind == Kind.TEST

    fun isOnlineVariant(): Boolean = current().kind == Kind.ONLINE
}
