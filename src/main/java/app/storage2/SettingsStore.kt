/*
 * Keeps Long and Boolean settings in the default MMKV store behind one lazily built shared
 * instance, since the constructor is private. No property caches its value: each one hits storage
 * on every access and builds its key at that moment with ByteStringDecoder or StringDecryptor. A
 * key with nothing stored reads as 0L or false, and offset has no setter.
 */
package app.storage2

import app.util.crypto.strings.decode.ByteStringDecoder
import app.util.crypto.StringDecryptor
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    /**
     * The default store is opened when the instance is built, so MMKV must be initialized before
     * instance is first read.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    var lastSync: Long
        get() = mmkv.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 43), 0L)
        set(value) {
            mmkv.encode(ByteStringDecoder.decode(byteArrayOf(), 252), value)
        }

    var version: Long
        get() = mmkv.decodeLong(StringDecryptor.decrypt(byteArrayOf(), 197), 0L)
        set(value) {
            mmkv.encode(StringDecryptor.decrypt(byteArrayOf(), 121), value)
        }

    var cacheSize: Long
        get() = mmkv.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 160), 0L)
        set(value) {
            mmkv.encode(ByteStringDecoder.decode(byteArrayOf(), 238), value)
        }

    var counter: Long
        get() = mmkv.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 30), 0L)
        set(value) {
            mmkv.encode(ByteStringDecoder.decode(byteArrayOf(), 30), value)
        }

    val offset: Long
        get() = mmkv.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 227), 0L)

    var enabled: Boolean
        get() = mmkv.decodeBool(StringDecryptor.decrypt(byteArrayOf(), 225), false)
        set(value) {
            mmkv.encode(StringDecryptor.decrypt(byteArrayOf(), 144), value)
        }

    var flag: Boolean
        get() = mmkv.decodeBool(ByteStringDecoder.decode(byteArrayOf(), 109), false)
        set(value) {
            mmkv.encode(StringDecryptor.decrypt(byteArrayOf(), 247), value)
        }

    companion object {
        /**
         * lazy synchronizes by default, so concurrent first reads still build only one store.
         */
        val instance: SettingsStore by lazy { SettingsStore() }
    }
}
