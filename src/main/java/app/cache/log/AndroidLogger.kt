package app.cache.log

/**
 * Android 日誌開關：廣告路由配置（RouterConfig.setLogging）據此開啟或關閉日誌輸出。
 */
class AndroidLogger private constructor() {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    companion object {
        private val instanceLazy = lazy { AndroidLogger() }

        fun getInstance(): AndroidLogger = instanceLazy.value
    }
}
