package app.remote.config.source.kv

/**
 * 鍵值配置：SDK 下發的鍵值（MM）配置，按鍵讀取字符串值。
 */
class KeyValueConfig(private val values: Map<String, String> = emptyMap()) {

    /** [key] 對應的值；沒有時返回 [defaultValue]。 */
    fun getString(key: String, defaultValue: String): String = values[key] ?: defaultValue
}
