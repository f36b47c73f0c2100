/*
 * Keeps a first-run timestamp in the default MMKV store through one lazily created shared
 * instance.
 */
package app.activity.tracker

import com.tencent.mmkv.MMKV
import app.util.crypto.text.strings.StringDecoder
import app.util.crypto.StringDecryptor

class MmkvStore private constructor() {
    @JvmField
    val kv: MMKV = MMKV.defaultMMKV()!!

    fun setTimestamp(value: Long) {
        kv.encode(StringDecryptor.decrypt(byteArrayOf(), 123), value)
    }

    fun getTimestamp(): Long {
        val encryptor = StringDecoder.decrypt(byteArrayOf(), 64)
        return kv.decodeLong(encryptor, 0)
    }

    companion object Factory {
        val instance by lazy { MmkvStore() }
    }
}
