/*
 * Keeps a lazily created singleton over the process-wide default MMKV store and exposes typed
 * reads and writes for a fixed set of int, long and boolean values. Every accessor builds its key
 * at call time by passing an empty byte array and a number to StringDecoder.decrypt2 or
 * StringDecryptor.decrypt2, then hands that key to MMKV's decode or encode. Reads fall back to a
 * default when the key holds nothing. stepAnimStage is only a property view over getIntA and
 * setIntA.
 */
package app.dispatch.actions

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * build just one instance.
         */
        private val lazyInstance: Lazy<SettingsStore> = lazy { SettingsStore() }

        fun getInstance(): SettingsStore {
            return lazyInstance.value
        }

    }

    /**
     * Runs when the singleton is constructed, so MMKV must already be initialized before the first
     * getInstance call.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getIntA(): Int {
        // decodeInt returns the default 0 when the key is absent, so a value never stored and a
        // stored 0 read the same.
        return mmkv.decodeInt(StringDecoder.decrypt2(byteArrayOf(),82), 0)
    }

    fun getFlagA(): Boolean {
        // An absent key reads as false.
        return mmkv.decodeBool(StringDecoder.decrypt2(byteArrayOf(),174), false)
    }

    fun setFlagA(value: Boolean) {
        mmkv.encode(StringDecoder.decrypt2(byteArrayOf(),173), value)
    }

    fun setIntA(value: Int) {
        mmkv.encode(StringDecoder.decrypt2(byteArrayOf(),45), value)
    }

    fun getIntB(): Int {
        return mmkv.decodeInt(StringDecoder.decrypt2(byteArrayOf(),166), 0)
    }

    fun getIntC(): Int {
        return mmkv.decodeInt(StringDecryptor.decrypt2(byteArrayOf(),153), 0)
    }

    fun setIntB(value: Int) {
        mmkv.encode(StringDecryptor.decrypt2(byteArrayOf(),253), value)
    }

    fun setLongA(value: Long) {
        mmkv.encode(StringDecoder.decrypt2(byteArrayOf(),120), value)
    }

    fun getLongA(): Long {
        // An absent key reads as 0, unlike getLongB.
        return mmkv.decodeLong(StringDecoder.decrypt2(byteArrayOf(),197), 0)
    }

    fun setIntC(value: Int) {
        mmkv.encode(StringDecoder.decrypt2(byteArrayOf(),105), value)
    }

    fun setIntD(value: Int) {
        mmkv.encode(StringDecoder.decrypt2(byteArrayOf(),130), value)
    }

    fun setFlagB(value: Boolean) {
        mmkv.encode(StringDecoder.decrypt2(byteArrayOf(),250), value)
    }

    // Falls back to the current time when nothing has been stored yet
    fun getLongB(): Long {
        // The default is evaluated on each call, so two reads with nothing stored return different
        // times.
        return mmkv.decodeLong(StringDecryptor.decrypt2(byteArrayOf(),1), System.currentTimeMillis())
    }

    fun setLongB(value: Long) {
        mmkv.encode(StringDecoder.decrypt2(byteArrayOf(),136), value)
    }

    fun getIntD(): Int {
        return mmkv.decodeInt(StringDecoder.decrypt2(byteArrayOf(),144), 0)
    }

    /** The step-reward page's first-tier animation stage (StepRewardFragment), kept as the first stored number. */
    var stepAnimStage: Int
        get() = getIntA()
        set(value) = setIntA(value)

    fun getFlagB(): Boolean {
        // An absent key reads as false.
        return mmkv.decodeBool(StringDecoder.decrypt2(byteArrayOf(),119), false)
    }

}
