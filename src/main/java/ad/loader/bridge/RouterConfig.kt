/*
 * Holds one process-wide routing configuration, created lazily on first access and shared
 * afterwards. It keeps two live values for the current ad spec list and ad unit id, plus mutable
 * lists and maps for tags, name filters, timeouts, listeners and interceptors. Setters return the
 * same instance so calls can be chained. Lookups read the latest posted value and give null until
 * one is set.
 */
package ad.loader.bridge

import app.ad.nativead.model.AdResult
import app.ad.nativead.model.AdUnitId
import ad.state.model.AdSlotInfo
import ad.state.model.AdSpec
import ad.state.model.AdSpecList
import app.cache.log.AndroidLogger
import app.auth.settings.Consumer
import app.ad.sdk.util.Interceptor
import app.auth.settings.Result2 as ResultHolder
import common.live.LiveValue

class RouterConfig private constructor() {

    val entryStack = LiveValue<ResultHolder<AdSpecList>>()
    val resultStack = LiveValue<ResultHolder<AdUnitId>>()

    val tags = mutableListOf<String>()

    val includedNames = mutableListOf<String>()
    val excludedNames = mutableListOf<String>()

    /**
     * Timeouts are keyed by name; getTimeout falls back to a default for names not stored here.
     */
    val timeouts = mutableMapOf<String, Long>()

    val listeners = mutableListOf<Consumer<AdResult<AdSlotInfo>>>()
    val interceptors = mutableListOf<Interceptor<AdSpec, Boolean>>()

    private var enabled: Boolean = false
    private var debug: Boolean = false


    fun setDebug(debug: Boolean) = apply {
        this.debug = debug
    }

    fun adsState() = entryStack
    fun sessionState() = resultStack

    /**
     * Gives null both when no holder has been posted and when the posted holder carries no data.
     */
    fun peekEntry(): AdSpecList? {
        return entryStack.value?.data
    }

    /**
     * Yields null whenever peekEntry has nothing, without calling findSpec.
     */
    fun findEntry(name: String): AdSpec? {
        return peekEntry()?.findSpec(name, 0)
    }


    val isDebug: Boolean
        get() = debug

    /**
     * Switches the shared logger rather than a field here, so isDebug and isEnabled are
     * unaffected.
     */
    fun setLogging(enabled: Boolean) = apply {
        AndroidLogger.getInstance().setEnabled(enabled)
    }

    fun setEnabled(enabled: Boolean) = apply {
        this.enabled = enabled
    }

    fun addInterceptor(interceptor: Interceptor<AdSpec, Boolean>) = apply {
        interceptors.add(interceptor)
    }

    fun addIncludedName(name: String) = apply {
        includedNames.add(name)
    }

    fun peekResult(): AdUnitId? {
        return resultStack.value?.data
    }

    /**
     * After putTimeout("a", 3000), getTimeout("a") is 3000 while getTimeout("b") is 5000.
     */
    fun getTimeout(name: String): Long {
        return timeouts[name] ?: 5000L
    }

    val isEnabled: Boolean
        get() = enabled

    fun putTimeout(key: String, timeout: Long) = apply {
        timeouts[key] = timeout
    }

    fun addListener(listener: Consumer<AdResult<AdSlotInfo>>) = apply {
        listeners.add(listener)
    }

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still build a
         * single instance.
         */
        private val factory = lazy { RouterConfig() }

        fun getShared(): RouterConfig {
            return getInstance()
        }

        fun getInstance() = factory.value

        /**
         * The getter would otherwise compile to getInstance(), clashing with the function of that
         * name.
         */
        @get:JvmName("instance")
        val instance: RouterConfig get() = getInstance()
    }
}
