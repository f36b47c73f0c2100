package app.common.lib.base.storage.prefs

import com.tencent.mmkv.MMKV

/** Remembers whether the runtime permissions were granted (app.ui.util.PermissionHelper), in the app's MMKV store. */
object PermissionCache {

    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun getFlag(key: String?, defaultValue: Boolean): Boolean = kv.decodeBool(key ?: "", defaultValue)

    fun setFlag(key: String?, value: Boolean) {
        kv.encode(key ?: "", value)
    }
}
