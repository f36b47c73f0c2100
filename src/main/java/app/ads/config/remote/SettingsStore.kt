/*
 * Answers feature switches from a string map of settings: getValue reads one setting and falls
 * back to a default, each mode check compares one setting with an expected value, and isEnabled
 * picks the check to use from the running build variant.
 */
package app.ads.config.remote

import app.platform.variant.Variants
import app.util.crypto.strings.decoder.SecondaryStringDecoder
import app.util.crypto.strings.decoder.StringDecoder

abstract class SettingsStore {

    val settingKeys: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 82) to SecondaryStringDecoder.decode(byteArrayOf(), 1),
        SecondaryStringDecoder.decode(byteArrayOf(), 189) to StringDecoder.decode(byteArrayOf(), 8),
        SecondaryStringDecoder.decode(byteArrayOf(), 33) to StringDecoder.decode(byteArrayOf(), 32),
        StringDecoder.decode(byteArrayOf(), 9) to StringDecoder.decode(byteArrayOf(), 30)
    )

    /**
     * Nothing in this class writes to this map, so until other code fills it, every getValue call
     * returns the fallback.
     */
    val values: HashMap<String, String> = HashMap()
    /**
     * This list is copied once at construction, in the insertion order of settingKeys, so later
     * changes to settingKeys don't show up here.
     */
    val keyList: List<String> = settingKeys.keys.toList()

    // Falls back to a default when the stored value is missing or empty.
    fun getValue(key: String): String {
        return values[key].takeUnless { it.isNullOrEmpty() } ?: SecondaryStringDecoder.decode(byteArrayOf(), 61)
    }

    fun isSecureMode(): Boolean {
        return getValue(StringDecoder.decode(byteArrayOf(), 154)) == SecondaryStringDecoder.decode(byteArrayOf(), 198)
    }

    fun isDebugMode(): Boolean {
        return getValue(SecondaryStringDecoder.decode(byteArrayOf(), 139)) == StringDecoder.decode(byteArrayOf(), 164)
    }

    fun isTestMode(): Boolean {
        return getValue(StringDecoder.decode(byteArrayOf(), 61)) == StringDecoder.decode(byteArrayOf(), 61)
    }

    fun isOnline(): Boolean {
        return getValue(StringDecoder.decode(byteArrayOf(), 74)) == SecondaryStringDecoder.decode(byteArrayOf(), 8)
    }

    // Checks the setting that belongs to the running variant.
    fun isEnabled(): Boolean {
        // Branches are tried in order, so a build that matches several variant checks uses the
        // first one; only a variant that matches none of them reads the setting key that the
        // variant names itself.
        return when {
            Variants.isDebugVariant() -> isDebugMode()
            Variants.isSecureVariant() -> isSecureMode()
            Variants.isTestVariant() -> isTestMode()
            Variants.isOnlineVariant() -> isOnline()
            else -> {
                val key = Variants.current().settingKey()
                getValue(key) == SecondaryStringDecoder.decode(byteArrayOf(), 190)
            }
        }
    }
}
