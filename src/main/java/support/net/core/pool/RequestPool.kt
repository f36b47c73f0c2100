package support.net.core.pool

/**
 * The news text-size level (0 regular, 1 large, 2 extra large) that app.fragment.navigation.RequestConfig
 * keeps: [retryLimit] stores the level from the news config, [getSize] reads it, [clear] resets it.
 */
class RequestPool private constructor() {

    @Volatile
    private var size = 0

    fun getSize(): Int = size

    fun retryLimit(limit: Int) {
        size = limit
    }

    fun clear() {
        size = 0
    }

    companion object {
        private val instance by lazy { RequestPool() }

        fun get(): RequestPool = instance
    }
}
