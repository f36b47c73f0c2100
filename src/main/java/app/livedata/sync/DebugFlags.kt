/*
 * Holds one mutable, process-wide debug switch that starts as true; Java callers read the field
 * directly and Kotlin callers use isEnabled.
 */
package app.livedata.sync

import app.util.crypto.StringDecryptor

/**
 * 调试开关
 */
object DebugFlags {

    @JvmField
    var enabled = true

    fun isEnabled(): Boolean = enabled

    init {
        // 解码结果未使用
        StringDecryptor.decode(byteArrayOf(), 11)
        StringDecryptor.decode(byteArrayOf(), 185)
        StringDecryptor.decode(byteArrayOf(), 51)
    }
}
