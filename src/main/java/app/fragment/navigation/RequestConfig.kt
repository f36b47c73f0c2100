/*
 * Lazily created singleton that collects request settings: mutable fields with defaults, a
 * LiveValue of Result2<ShareConfig>, and a string-keyed map of ShareListener. Building the
 * instance clears the shared RequestPool, so the first access to instance resets that pool.
 * withRetryLimit and putEntry return the same object, so calls can be chained.
 */
package app.fragment.navigation

import app.auth.settings.Result2
import app.social.model.ShareConfig
import app.social.model.ShareListener
import app.util.crypto.StringDecoder
import androidx.collection.ArrayMap
import lib.livedata.LiveValue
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
    /**
     * This is 180000 ms, or three minutes, and it can only be changed inside this class.
     */
    var timeoutMillis: Long = 180000
        private set
    var isEnabled: Boolean = false
    var cacheable: Boolean = true
        private set

    fun isCacheable(): Boolean = cacheable
    var priority: Int = 1

    /** The page type whose categories app.news.cache.NewsCacheManager loads ahead. */
    var count: Int = 0
    var retryCount: Int = 3
    val listeners: LiveValue<Result2<ShareConfig>> = LiveValue()
    fun getCacheSize(): Int = RequestPool.get().getSize()

    /**
     * Returns null both when no value has been posted and when the posted result carries no data.
     */
    fun peekListener(): ShareConfig? = listeners.value?.data

    private var entries: MutableMap<String, ShareListener> = ArrayMap()

    init {
        RequestPool.get().clear()
    }

    fun findEntry(key: String): ShareListener? {
        // Returns null for a key that was never stored.
        return entries[key]
    }

    fun withRetryLimit(limit: Int): RequestConfig {
        RequestPool.get().retryLimit(limit)
        return this
    }

    fun putEntry(key: String, config: ShareListener): RequestConfig {
        // Storing under an existing key replaces the earlier listener.
        entries[key] = config
        return this
    }
}
