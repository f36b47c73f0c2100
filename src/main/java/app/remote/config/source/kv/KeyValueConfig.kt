package app.remote.config.source.kv

/**
 * 键值配置：SDK 下发的键值（MM）配置，按键读取字符串值。
 */
class KeyValueConfig(private val values: Map<String, String> = emptyMap()) {

    /** [key] 对应的值；没有时返回 [defaultValue]。 */
    fun getString(key: String, defaultValue: String): String = values[key] ?: defaultValue
}
