/*
 * Wraps the default MMKV instance in a lazily created singleton, reached through instance, that
 * stores and reads single int, boolean and string values. Each method uses its own key produced by
 * StringDecoder or StringDecryptor, and the getters return an empty string when the key is
 * missing.
 */
package app.animation.prefs

import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import com.tencent.mmkv.MMKV

class KvStore private constructor() {
  private val mmkv: MMKV = MMKV.defaultMMKV()

  fun putInt(value: Int) {
    mmkv.encode(StringDecryptor.decrypt2(byteArrayOf(), 65), value)
  }

  fun putString(value: String) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 165), value)
  }

  fun getString(): String? {
    return mmkv.decodeString(StringDecoder.decode(byteArrayOf(), 248), "")
  }

  fun putBoolean(value: Boolean) {
    mmkv.encode(StringDecryptor.decrypt2(byteArrayOf(), 122), value)
  }

  fun getCachedString(): String? {
    return mmkv.decodeString(StringDecryptor.decrypt2(byteArrayOf(), 105), "")
  }

  fun putAltString(value: String) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 227), value)
  }

  fun putAltInt(value: Int) {
    mmkv.encode(StringDecryptor.decrypt2(byteArrayOf(), 252), value)
  }

  companion object {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first accesses share one KvStore.
     */
    private val instanceHolder = lazy { KvStore() }

    val instance: KvStore get() = instanceHolder.value
  }
}
