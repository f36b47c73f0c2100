/*
 * A single wrapper over the default MMKV store that exposes two Int settings, each under its own
 * key, reading 0 when unset.
 */
package app.startup.event

import app.text.decode.StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    var launchCount: Int
        get() = kv.decodeInt(StringDecoder.decryptString4() , 0)
        set(value) {
            kv.encode(StringDecoder.decryptString4(), value)
        }

    var lastVersion: Int
        get() = kv.decodeInt(StringDecoder.decryptString190(), 0)
        set(value) {
            kv.encode(StringDecoder.decryptString190(), value)
        }

    companion object {
        /**
         * A Kotlin lazy delegate is synchronized by default, so all threads share one instance.
         */
        val instance: SettingsStore by lazy {
            SettingsStore()
        }
    }
}
