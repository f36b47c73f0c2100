package app.fragment.navigation

import app.auth.settings.Result2
import app.social.model.ShareConfig
import app.social.model.ShareState
import app.util.crypto.StringDecoder
import support.collection.CompactMap
import support.lifecycle.LiveValue
import support.net.core.pool.RequestPool

class RequestConfig {
    companion object {
        private val instanceLazy = lazy {
            RequestConfig()
        }

        val instance: RequestConfig
            get() = instanceLazy.value

        fun get(): RequestConfig = instance

        init {
            StringDecoder.decode(ByteArray(0), 201)
        }
    }

    var maxAttempts: Int = 0
        private set
    var timeoutMillis: Long = 180000
        private set
    var enabled: Boolean = false
    var cacheable: Boolean = true
        private set
    var priority: Int = 1
    var retryCount: Int = 3
    val listeners: LiveValue<Result2<ShareState>> = LiveValue()
    val cacheSize: Int get() = RequestPool.get().getSize()

    fun getPeekListener(): ShareState? = listeners.value?.data

    private var entries: MutableMap<String, ShareConfig> = CompactMap()

    init {
        RequestPool.get().clear()
    }

    fun findEntry(key: String): ShareConfig? {
        return entries[key]
    }

    fun withRetryLimit(limit: Int): RequestConfig {
        RequestPool.get().retryLimit(limit)
        return this
    }

    fun putEntry(key: String, config: ShareConfig): RequestConfig {
        entries[key] = config
        return this
    }
}
