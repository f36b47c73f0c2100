/*
 * Holds one process-wide flag, created lazily on first getInstance; @Volatile makes a setEnabled
 * write on any thread visible to later isEnabled reads.
 */
package app.cache.log

/**
 * Android 日志开关：广告路由配置（RouterConfig.setLogging）据此开启或关闭日志输出。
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
