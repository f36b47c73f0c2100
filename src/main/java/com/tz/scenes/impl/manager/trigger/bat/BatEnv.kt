/*
 * Holds throttling settings and helpers for two scene kinds, bat and pc, each built from a config,
 * a set of preference keys and a strategy wrapper. Each strategy passes show-flag and pending
 * checks to its own lazily created TriggerConfig, while pending counts and last-show times go
 * through ApiHolder. checkIntervalPassed reads the last-show times of both strategies and throws
 * if either falls inside the remote refresh interval, so callers run it before showing a scene.
 */
package com.tz.scenes.impl.manager.trigger.bat

import app.api.ApiHolder
import app.base.log.Logger
import com.base.core.text.strings.StringDecoder
import com.textguard.runtime.codec.impl.ByteStringDecoder
import app.util.crypto.StringDecryptor
import app.ads.provider.RemoteConfigStore
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.common.trigger.TriggerConfig
import kotlin.math.abs

object BatEnv {
    val tagName = StringDecoder.batTagName()

    val prefsName = StringDecoder.batPrefsName()
    val intervalKey = StringDecoder.batIntervalKey()
    val pendingCountKey = StringDecoder.batPendingCountKey()
    val lastShowKey = StringDecoder.batLastShowKey()

    /**
     * Created on first access from a BatStrategy call, and every later call reuses the same
     * instance.
     */
    private val batConfig by lazy { TriggerConfig(BatConfig(), BatKeys(), Logger.channel(ByteStringDecoder.decode(byteArrayOf(), 22))) }

    // bat 配置
    class BatConfig : TriggerConfig.ConfigBase() {
        override fun suffix(): String {
            return ""
        }

        /**
         * Read on every call, so a change in the remote config takes effect without rebuilding;
         * falls back to 60 seconds when the config, its banner section or the field is absent.
         */
        override fun intervalSeconds(): Long {
            val config = RemoteConfigStore.getConfig()
            return config?.bannerConfig?.readStartupTag ?: 60L
        }

        override fun batchSize(): Int {
            return 50
        }
    }

    // bat 关键字
    class BatKeys : TriggerConfig.KeysBase() {
        override fun prefsKey(): String = prefsName
        override fun pendingKey(): String = pendingCountKey
        override fun lastShowKey(): String = lastShowKey
        override fun intervalKey(): String = intervalKey
    }



    // bat 策略
    class BatStrategy {
        suspend fun resetShowState(): Boolean {
            return batConfig.setShowFlag(false)
        }

        suspend fun isShowAllowed() = batConfig.showAllowed()
        suspend fun hasPendingShow(): Boolean {
            return batConfig.pendingShow()
        }
        suspend fun updateShowState(showing: Boolean) {
            batConfig.writeShowState(showing)
        }
        /**
         * Sends the count to ApiHolder under tagName rather than through batConfig, and returns
         * the same count it was given.
         */
        suspend fun setPendingCount(count: Int): Int {
            ApiHolder.updateCount(tagName, count)
            return count
        }

        /**
         * Looks up the challenge stored under the config's suffix; a missing entry yields 0, which
         * lets the interval check pass because the current time is far past zero.
         */
        suspend fun getLastShowTime(): Long {
            val key = batConfig.config.suffix()
            return ApiHolder.getChallenge(key)?.timestamp ?: 0L
        }
    }

    val batStrategy = BatStrategy()

    // Throws when a bat or pc scene was shown within the remote refresh interval
    suspend fun checkIntervalPassed() {
        val config = RemoteConfigStore.getConfig()
        // The remote value is in seconds, so the default of 120 becomes 120000 ms.
        val interval = (config?.bannerConfig?.readRefreshInterval ?: 120L) * 1000
        var lastShow = batStrategy.getLastShowTime()
        // abs treats a last-show time in the future the same as one in the past; for example, a
        // show 30 s ago gives 30000 < 120000 and throws.
        if (abs(System.currentTimeMillis() - lastShow) < interval) {
            throw AdsException(1025, "${StringDecryptor.decrypt(byteArrayOf(), 139)}${StringDecoder.batIntervalMessage()} ${interval}")
        }

        // The pc check runs only after the bat check passes, so the message names whichever scene
        // fails first; both checks share the same interval and error code.
        lastShow = pcStrategy.getLastShowTime()
        if (abs(System.currentTimeMillis() - lastShow) < interval) {
            throw AdsException(1025, "${ByteStringDecoder.decode(byteArrayOf(), 240)}${StringDecoder.pcIntervalMessage()} ${interval}")
        }
    }

    /**
     * These values back PcKeys in the same way the bat key fields back BatKeys.
     */
    val batSceneKeyValue = StringDecoder.pcPrefsName()
    val sceneKeyValue = StringDecoder.pcPendingCountKey()
    val pcKeyValue = StringDecoder.pcIntervalKey()
    val pcSceneKeyValue = StringDecoder.pcLastShowKey()


    class PcKeys : TriggerConfig.KeysBase() {
        override fun prefsKey(): String = batSceneKeyValue
        override fun pendingKey(): String = sceneKeyValue
        override fun lastShowKey(): String = pcSceneKeyValue
        override fun intervalKey(): String = pcKeyValue
    }

    class PcConfig : TriggerConfig.ConfigBase() {
        override fun suffix(): String {
            return ""
        }

        /**
         * Uses the same 60-second fallback as BatConfig but reads a different remote field.
         */
        override fun intervalSeconds(): Long {
            val config = RemoteConfigStore.getConfig()
            return config?.bannerConfig?.readBuildNumber ?: 60L
        }

        override fun batchSize(): Int {
            return 50
        }
    }

    class PcStrategy {
        suspend fun resetShowState(): Boolean {
            return pcConfig.setShowFlag(false)
        }

        suspend fun isShowAllowed() = pcConfig.showAllowed()
        suspend fun hasPendingShow(): Boolean {
            return pcConfig.pendingShow()
        }
        suspend fun updateShowState(showing: Boolean) {
            pcConfig.writeShowState(showing)
        }

        suspend fun getLastShowTime(): Long {
            val key = pcConfig.config.suffix()
            return ApiHolder.getChallenge(key)?.timestamp ?: 0L
        }
    }

    val pcStrategy = PcStrategy()

    /**
     * Created on first use by a PcStrategy method, with its own logger channel, separate from
     * batConfig.
     */
    private val pcConfig by lazy { TriggerConfig(PcConfig(), PcKeys(), Logger.channel(ByteStringDecoder.decode(byteArrayOf(), 4))) }
}
