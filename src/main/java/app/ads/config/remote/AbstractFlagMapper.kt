/*
 * Writes one of two decrypted flag values into the store for each key in keyList, chosen by
 * whether that key appears in the name list the subclass returns.
 */
package app.ads.config.remote

import app.util.crypto.StringDecryptor

/**
 * 通用标记配置映射器
 *
 * 子类仅需实现 [loadValues] 提供名称列表
 */
abstract class AbstractFlagMapper : SettingsStore() {

    /**
     * 加载配置名称列表
     *
     * @return 配置名称列表
     */
    abstract fun loadValues(): List<String>

    /**
     * 按名称是否在 [loadValues] 的列表中，为每个名称写入对应的标记值
     */
    open fun applyDefaults() {
        // Loaded once before the loop, so the list is not rebuilt for every key.
        val nameValues = loadValues()
        keyList.forEach { name ->
            values.put(name, if (name in nameValues) StringDecryptor.decrypt(byteArrayOf(), 185) else StringDecryptor.decrypt(byteArrayOf(), 152))
        }
    }
}
