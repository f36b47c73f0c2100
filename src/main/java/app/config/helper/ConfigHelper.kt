/*
 * Loads two configs separately: ad placements from the ad config and a Session unit id from the
 * key-value config. Each load runs in its own AppScope coroutine and writes one Result2 into its
 * own state on LazyFactory.ads2, so a failure on one side leaves the other untouched. Exceptions
 * become Result2.create with the exception message, and successes are wrapped with
 * Result2.loading. After each ad load, scheduleRefresh may launch a single delayed pass that hands
 * AdManager candidates to CandidateForwarder, guarded by the shared started flag.
 */
package app.config.helper

import app.protect.text.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import app.remote.config.source.kv.KeyValueConfig
import app.remote.config.source.provider.ConfigProvider
import app.sdk.common.base.core.LazyFactory
import app.cache.log.LogWrapper
import app.ad.nativead.model.AdUnitId
import ad.state.model.AdSpec
import ad.state.model.AdSpecList
import app.sdk.common.base.log.logInfo
import app.sdk.common.base.log.logWarn
import app.sdk.common.coroutine.scope.AppScope
import app.auth.settings.Result2
import app.sdk.feature.ad.candidate.forward.CandidateForwarder
import app.ad.manager.AdManager
import app.ad.session.ForegroundTracker
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 配置加載。
 *
 * 廣告配置（Ads）與 Session 配置**各自獨立加載**，各自寫入自己的狀態；任一側失敗
 * 不影響另一側。
 */
object ConfigHelper {

    /**
     * Returns the object itself, so Java-style callers and Kotlin callers reach the same single
     * state.
     */
    val instance: ConfigHelper get() = this

    /** The SDK's MM (key-value) config has come ([enabled]): load the Session config from it. */
    fun setMmEnabled(enabled: Boolean) {
        // A false value does nothing; it neither clears the Session state nor cancels a running
        // load.
        if (enabled) fetchSession(true)
    }

    /** The SDK's ad config has come ([enabled]): load the ad placements from it. */
    fun setAdEnabled(enabled: Boolean) {
        if (enabled) loadConfig(true)
    }

    /**
     * Throws when ooOoOoo returns null or an empty list; loadConfig catches this and stores it as
     * an error Result2.
     */
    private suspend fun collectPositions(config: ADConfig): AdSpecList {
        val list = config.ooOoOoo()
        if (list.isNullOrEmpty()) throw NullPointerException(StringDecoder.decode(byteArrayOf(), 56))

        // The list is built on Dispatchers.IO, and the result is returned to the caller's context.
        return withContext(Dispatchers.IO) {
            val lists = mutableListOf<AdSpec>()
            // Entries missing any of the three values are skipped silently, so five entries with
            // one null type yield an AdSpecList of four.
            list.forEach {
                val key = it.oO00OO00() ?: return@forEach
                val type = it.getType() ?: return@forEach
                val units = it.oO00o0OO() ?: return@forEach
                lists.add(AdSpec(key, type, units))
            }
            LogWrapper.logInfo(
                StringDecryptor.decode(byteArrayOf(), 51),
                "${StringDecoder.decode(byteArrayOf(), 81)}${lists.size}]"
            )
            AdSpecList(lists)
        }
    }

    /** 從配置中讀取 Session 對應的值並包裝為 [AdUnitId]。 */
    private suspend fun fetchConfig(ids: KeyValueConfig): AdUnitId {
        // A missing key gives the empty-string default, which is wrapped into AdUnitId without any
        // check.
        val refId = ids.getString(StringDecryptor.decode(byteArrayOf(), 175), "")
        LogWrapper.logInfo(
            StringDecoder.decode(byteArrayOf(), 120),
            "${StringDecoder.decode(byteArrayOf(), 33)}$refId"
        )
        return refId.let(::AdUnitId)
    }

    /**
     * 加載廣告**配置**（廣告位清單）。
     *
     *  - [force] = false：已有廣告狀態 → 不再請求。
     *  - [force] = true：直接重新加載。
     *
     * 加載結束後寫入廣告狀態，並嘗試 [scheduleRefresh]。
     */
    fun loadConfig(force: Boolean) {
        LogWrapper.logInfo(
            StringDecryptor.decode(byteArrayOf(), 96),
            "${StringDecryptor.decode(byteArrayOf(), 198)}$force"
        )
        // Any non-null ads state stops a non-forced call, including a stored error, so only force
        // = true retries after a failure.
        if (!force) {
            val adsResult = LazyFactory.ads2.get().adsState().value()
            if (adsResult != null) return
        }
        AppScope.launch {
            val result = try {
                collectPositions(ConfigProvider.getInstance().adConfig())
                    .let(Result2.Companion::loading)
            } catch (e: Exception) {
                e.printStackTrace()
                Result2.create(message = e.message)
            }
            // The state must be updated before scheduleRefresh, because scheduleRefresh reads this
            // same state to decide whether to launch.
            LazyFactory.ads2.get().adsState().update(result)
            // This also runs after a failed load; scheduleRefresh then logs and returns null.
            scheduleRefresh()
        }
    }

    /**
     * 加載 Session 配置。[force] = false 時，已有 Session 狀態則不再請求。
     */
    fun fetchSession(force: Boolean) {
        LogWrapper.logInfo(
            StringDecryptor.decode(byteArrayOf(), 247),
            "${StringDecryptor.decode(byteArrayOf(), 79)}$force"
        )
        // As in loadConfig, any existing Session result, even an error, blocks a non-forced
        // request.
        if (!force) {
            val sessionResult = LazyFactory.ads2.get().sessionState().value()
            if (sessionResult != null) return
        }
        AppScope.launch {
            val result = try {
                fetchConfig(ConfigProvider.getInstance().sessionConfig())
                    .let(Result2.Companion::loading)
            } catch (e: Exception) {
                e.printStackTrace()
                Result2.create(message = e.message)
            }
            LazyFactory.ads2.get().sessionState().update(result)
        }
    }

    /**
     * 廣告配置加載成功且處於前台時，僅排程一次：延時 5 秒後將候選位逐一交給
     * [CandidateForwarder]。已排程、未成功或不在前台時返回 null。
     */
    fun scheduleRefresh(): Job? {
        // Once started is true, every later call returns null; this object never resets the flag.
        if (started.get()) return null
        val currentAds = LazyFactory.ads2.get().adsState().value()

        // True only when the stored ads Result2 reports isLoading, which is what a successful
        // loadConfig stores through Result2.loading.
        if (currentAds?.isLoading() == true) {
            val isForeground = ForegroundTracker.getInstance().isResumed()
            // Returns without setting started, so a later call made while in the foreground can
            // still schedule the pass.
            if (!isForeground) {
                LogWrapper.logWarn(
                    StringDecryptor.decode(byteArrayOf(), 200),
                    "${StringDecryptor.decode(byteArrayOf(), 69)}$isForeground${StringDecryptor.decode(byteArrayOf(), 80)}",
                )
                return null
            }
            started.set(true)
            return AppScope.launch {
                // The 5-second wait happens inside the coroutine, so scheduleRefresh itself
                // returns the Job at once.
                delay(5_000)

                val candidates = AdManager.Companion.getInstance().getCandidates()
                LogWrapper.logInfo(
                    StringDecryptor.decode(byteArrayOf(), 143),
                    "${StringDecryptor.decode(byteArrayOf(), 0)}${candidates?.size}]"
                )
                // Candidates are forwarded one by one in list order; a null list forwards nothing.
                candidates?.forEach { CandidateForwarder.Companion.getInstance().forward(it) }
            }
        }
        // Reached when the ads state is null or its isLoading is not true; currentAds?.isLoading()
        // logs null in the first case.
        LogWrapper.logWarn(
            StringDecoder.decode(byteArrayOf(), 186),
            "${StringDecoder.decode(byteArrayOf(), 108)}${currentAds?.isLoading()}${StringDecryptor.decode(byteArrayOf(), 116)}"
        )
        return null
    }

    /** 候選位延時處理是否已排程。 */
    @JvmField
    var started = AtomicBoolean(false)

    /**
     * Runs once, when the object is first accessed.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 237)
    }
}
