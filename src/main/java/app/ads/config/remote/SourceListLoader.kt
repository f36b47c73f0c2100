/*
 * Reads a JSON array of names from remote config, lowercases them and marks which store keys
 * appear in it. The marking runs once at construction, through init and applyDefaults.
 */
package app.ads.config.remote

import app.ads.provider.RemoteConfigStore
import app.config.keys.ConfigKeys
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import app.cache.util.JsonUtils
import java.util.Locale

/**
 * 名称列表加载器
 *
 * 从远程配置读取 JSON 名称列表
 */
class SourceListLoader : AbstractFlagMapper() {

    /**
     * 加载名称列表
     *
     * @return 名称列表，全部转小写
     */
    override fun loadValues(): List<String> {
        val json = RemoteConfigStore.getString(ConfigKeys.sourceListKey())
        // Null or empty JSON and a parse returning null all give an empty list, so every key gets
        // the not-listed value.
        return if (!json.isNullOrEmpty()) {
            // Lowercasing uses the device's default locale.
            JsonUtils.toList(json, String::class.java)?.map { it.lowercase(Locale.getDefault()) } ?: arrayOf<String>().toMutableList()
        } else {
            arrayOf<String>().toMutableList()
        }
    }

    /**
     * 初始化加载
     */
    init {
        // Runs after the SettingsStore constructor has finished.
        init()
    }

    /**
     * 初始化加载
     *
     * 按加载的名称列表写入标记值
     */
    fun init() {
        applyDefaults()
    }

    /**
     * 转为字符串
     *
     * 格式: "名称:标记,名称:标记"
     *
     * @return 配置字符串
     */
    override fun toString(): String {
        // Shows each key by its settingKeys entry when one exists, maps its stored value to one of
        // two decrypted labels, and joins the entries with the default ", " separator.
        return keyList.joinToString {
            "${settingKeys[it] ?: it}:${if (getValue(it) == StringDecoder.decrypt(byteArrayOf(), 86)) StringDecryptor.decrypt(byteArrayOf(), 46) else StringDecoder.decrypt(byteArrayOf(), 127)}"
        }
    }
}
