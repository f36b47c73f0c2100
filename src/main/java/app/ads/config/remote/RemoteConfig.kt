package app.ads.config.remote

import com.google.gson.annotations.SerializedName
import app.util.delegate.CallableDelegate
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.concurrent.Callable

class RemoteConfig {

    /**
     * Two readers parse this value in different ways. TimeoutCallable reads it as a Long with a
     * default of 60, and parseCachedDelay reads it as an Int with a default of 0. So "3000000000"
     * gives 3000000000 in the first, but 0 in the second, because it overflows Int.
     */
    @ConfigKey("e")
    var rewardTag: String? = StringDecoder.decode(byteArrayOf(), 15)
        private set

    @ConfigKey("f")
    private var emptyFallback: String = ""

    @ConfigKey("g")
    var adTag: String = ""
        private set

    /**
     * Reads rewardTag again on every call and uses a decoded string when rewardTag is null or
     * empty. A result that is not a number gives 60, so "45" yields 45 and "x" yields 60.
     */
    inner class TimeoutCallable : Callable<Long> {
        override fun call(): Long =
            (rewardTag?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 86)).toLongOrNull() ?: 60L
    }

    /**
     * Puts this instance's TimeoutCallable in the first slot, the one that holds a constant in the
     * caches below. A lambda passed here becomes the Callable through SAM conversion.
     */
    inner class LazyLong(callable: Callable<Long>) : CallableDelegate<Long>(TimeoutCallable(), callable)

    /**
     * Parsed by refreshIntervalCache and raised to at least 1, so "0" gives 1 and "abc" gives
     * null.
     */
    @ConfigKey("k")
    var refreshInterval: String? = StringDecoder.decode(byteArrayOf(), 50)
        private set

    @ConfigKey("a4")
    var videoUrl: String = StringDecoder.decode(byteArrayOf(), 141)
        private set

    @ConfigKey("a5")
    var nativeAdId: String = StringDecoder.decode(byteArrayOf(), 43)
        private set

    @ConfigKey("a6")
    var bannerAdId: String = StringDecoder.decode(byteArrayOf(), 192)
        private set

    @ConfigKey("a7")
    var interstitialAdId: String = StringDecoder.decode(byteArrayOf(), 207)
        private set

    @ConfigKey("a8")
    var rewardAdId: String = StringDecoder.decode(byteArrayOf(), 54)
        private set

    @ConfigKey("a9")
    private var splashAdId: String = StringDecoder.decode(byteArrayOf(), 154)

    /**
     * Read as a number by lazyApiVersion, not as a URL. A value that is not a number makes that
     * callable return null. pollingSeconds and pageUrl below are read the same way by lazyBuildTag
     * and lazyTimeoutSeconds.
     */
    @ConfigKey("s")
    var apiBaseUrl: String? = StringDecoder.decode(byteArrayOf(), 252)
        private set

    @ConfigKey("t")
    var pollingSeconds: String? = StringDecoder.decode(byteArrayOf(), 93)
        private set

    @ConfigKey("u")
    var pageUrl: String? = StringDecoder.decode(byteArrayOf(), 135)
        private set

    /**
     * Parsed as an Int by maxRetriesCache. customUrl, sharePath and readTimeout feed
     * windowSizeCache, cacheLimitCache and pollCountCache in the same way.
     */
    @ConfigKey("v")
    var dataUrl: String? = StringDecoder.decode(byteArrayOf(), 105)
        private set

    @ConfigKey("w")
    var customUrl: String? = StringDecoder.decode(byteArrayOf(), 167)
        private set

    @ConfigKey("x")
    var sharePath: String? = StringDecryptor.decrypt(byteArrayOf(), 45)
        private set

    @ConfigKey("y")
    private var featureFlag: String = StringDecryptor.decrypt(byteArrayOf(), 162)

    @ConfigKey("z")
    private var cdnHost: String = StringDecryptor.decrypt(byteArrayOf(), 7)

    @ConfigKey("a1")
    var defaultPage: String = StringDecryptor.decrypt(byteArrayOf(), 91)
        private set

    @ConfigKey("b1")
    var dataEndpoint: String = StringDecoder.decode(byteArrayOf(), 161)
        private set

    @ConfigKey("c1")
    var title: String = ""
        private set

    /**
     * Parsed by getReadRetryCount. shareText is parsed the same way by getReadShareCount.
     */
    @ConfigKey("d1")
    var retryText: String = StringDecryptor.decrypt(byteArrayOf(), 36)
        private set

    @ConfigKey("e1")
    var shareText: String = StringDecoder.decode(byteArrayOf(), 132)
        private set

    @ConfigKey("f1")
    var helpUrl: String = StringDecoder.decode(byteArrayOf(), 24)
        private set

    @ConfigKey("g1")
    var privacyUrl: String = ""
        private set

    @ConfigKey("h1")
    var termsUrl: String = StringDecryptor.decrypt(byteArrayOf(), 158)
        private set

    @ConfigKey("i1")
    var rateUrl: String = StringDecoder.decode(byteArrayOf(), 220)
        private set

    @ConfigKey("j1")
    var shareUrl: String = StringDecryptor.decrypt(byteArrayOf(), 40)
        private set

    /**
     * Stays null unless the payload supplies it, so callers must handle null as well as an empty
     * list. The same holds for every List<PageRule> field here.
     */
    @ConfigKey("m")
    var tabRules: List<PageRule>? = null
        private set

    @ConfigKey("n")
    var feedRules: List<PageRule>? = null
        private set

    @ConfigKey("o")
    var outUrl: String? = null
        private set

    @ConfigKey("p")
    var extraValue: String? = null
        private set

    @ConfigKey("q")
    var extraText: String? = null
        private set

    @ConfigKey("r")
    var extraLabel: String? = null
        private set

    @ConfigKey("a2")
    var maxAttempts: String? = StringDecryptor.decrypt(byteArrayOf(), 102)
        private set

    @ConfigKey("a3")
    var cacheSeconds: String = StringDecryptor.decrypt(byteArrayOf(), 89)
        private set

    @ConfigKey("b2")
    var readTimeout: String? = StringDecoder.decode(byteArrayOf(), 135)
        private set

    @ConfigKey("c2")
    var healthCheckUrl: String = StringDecryptor.decrypt(byteArrayOf(), 2)
        private set

    @ConfigKey("d2")
    var pingUrl: String = StringDecryptor.decrypt(byteArrayOf(), 167)
        private set

    @ConfigKey("e2")
    var loadUrl: String = StringDecoder.decode(byteArrayOf(), 190)
        private set

    @ConfigKey("f2")
    var splashRules: List<PageRule>? = null
        private set

    @ConfigKey("g2")
    private var debugFlag: String = StringDecoder.decode(byteArrayOf(), 205)

    @SerializedName("lotteStyleCtr")
    var lotteStyle: AppConfig2? = null
        private set

    @SerializedName("animStyleCtr")
    private var animStyles: Array<AppConfig2>? = null

    @ConfigKey("h")
    var footerRules: List<PageRule>? = null
        private set

    @ConfigKey("i")
    var bannerRules: List<PageRule>? = null
        private set

    @ConfigKey("j")
    var popupRules: List<PageRule>? = null
        private set

    @ConfigKey("l")
    var menuRules: List<PageRule>? = null
        private set

    // Read only by the debug console (app/cache/lambdas/ConsoleFragment); plain fields under their own names.
    var tabsLimit: Int? = null
        private set
    var gradingWrite: String? = null
        private set
    var gradingRead: String? = null
        private set
    var gradingPolicy: String? = null
        private set
    var gradingScope: String? = null
        private set
    var gradingRules: List<String>? = null
        private set
    var iabVersion: Int? = null
        private set

    /**
     * Parses apiBaseUrl only when it is non-empty and differs from a decrypted value, so "12"
     * gives 12 and "v2" gives null. The next three follow this pattern for pollingSeconds, pageUrl
     * and maxAttempts.
     */
    @Transient
    val lazyApiVersion = LazyLong {
        apiBaseUrl?.takeIf { it.isNotEmpty() && it != StringDecryptor.decrypt(byteArrayOf(), 221) }?.toLongOrNull()
    }
    @Transient
    val lazyBuildTag = LazyLong {
        pollingSeconds?.takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 240) }?.toLongOrNull()
    }
    @Transient
    val lazyTimeoutSeconds = LazyLong {
        pageUrl?.takeIf { it.isNotEmpty() && it != StringDecryptor.decrypt(byteArrayOf(), 237) }?.toLongOrNull()
    }
    @Transient
    val lazyRetryLimit = LazyLong {
        maxAttempts?.takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 135) }?.toLongOrNull()
    }
    /**
     * This one and the next two take their callable from DefaultLongLoaderC, A and B instead of
     * from a field of this class.
     */
    @Transient
    val lazyStartupTag =
        LazyLong(DefaultLongLoaderC<Long>())
    @Transient
    val lazyBuildNumber =
        LazyLong(DefaultLongLoaderA<Long>())
    @Transient
    val lazyPingInterval = LazyLong(DefaultLongLoaderB<Long>())
    /**
     * The first callable is a constant 50. The second parses dataUrl as an Int raised to at least
     * 1, so "0" or "-3" gives 1, "8" gives 8, and an empty or non-numeric value gives null. The
     * next three repeat this for sharePath, customUrl and readTimeout.
     */
    @Transient
    val maxRetriesCache = CallableDelegate<Int>(Callable { 50 }, Callable {
        dataUrl?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })
    @Transient
    val cacheLimitCache = CallableDelegate<Int>(Callable { 50 }, Callable {
        sharePath?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })
    @Transient
    val windowSizeCache = CallableDelegate<Int>(Callable { 50 }, Callable {
        customUrl?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })
    @Transient
    val pollCountCache = CallableDelegate<Int>(Callable { 50 }, Callable {
        readTimeout?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })
    /**
     * Same pattern as the Int caches, but typed Long, with a constant of 120 and a minimum of 1.
     */
    @Transient
    val refreshIntervalCache = CallableDelegate<Long>(Callable { 120L }, Callable {
        refreshInterval?.takeIf { it.isNotEmpty() }?.toLongOrNull()?.coerceAtLeast(1L)
    })

    /**
     * Each property forwards to the wrapper named after "by" and keeps no value of its own.
     */
    val readPingInterval: Long by lazyPingInterval
    val readRefreshInterval: Long by refreshIntervalCache
    val readApiVersion: Long by lazyApiVersion
    val readRetryLimit: Long by lazyRetryLimit
    val readBuildTag: Long by lazyBuildTag
    val readTimeoutSeconds: Long by lazyTimeoutSeconds
    val readMaxRetries: Int by maxRetriesCache
    val readBuildNumber: Long by lazyBuildNumber
    val readStartupTag: Long by lazyStartupTag
    var readPollCount: Int by pollCountCache
        private set
    var readCacheLimit: Int by cacheLimitCache
        private set
    var readWindowSize: Int by windowSizeCache
        private set

    /**
     * -1 means the value has not been computed yet. As a JvmField it is a plain public field, and
     * writing -1 to it makes the next parseCachedDelay call parse again.
     */
    @JvmField
    @Transient
    var cachedDelay: Long = -1L

    /**
     * Parses rewardTag once and keeps the result: "20" gives 20, while null or "abc" gives 0.
     * Later changes to rewardTag are not seen. A tag of "-1" is stored as the marker value itself,
     * so it is parsed again on every call.
     */
    fun parseCachedDelay(): Long {
        if (cachedDelay == -1L) {
            val tag: String? = rewardTag
            val parsed: Int? = if (tag != null) tag.toIntOrNull() else null
            cachedDelay = parsed?.toLong() ?: 0L
        }
        return cachedDelay
    }

    fun getCachedDelay(): Long {
        return parseCachedDelay()
    }

    /**
     * Parsed on every call with no caching: "5" gives 5, and an empty or non-numeric value gives
     * 3.
     */
    fun getReadRetryCount(): Int {
        return retryText.toIntOrNull() ?: 3
    }

    fun getReadShareCount(): Int {
        return shareText.toIntOrNull() ?: 3
    }

    /**
     * True only when shareUrl equals a decoded constant. The five flags below test their fields
     * the same way and compute the constant again on every read.
     */
    val hasShareUrl: Boolean
        get() = shareUrl == StringDecoder.decode(byteArrayOf(), 112)
    val hasRateUrl: Boolean
        get() = rateUrl == StringDecoder.decode(byteArrayOf(), 206)
    val hasDefaultPage: Boolean
        get() = defaultPage == StringDecoder.decode(byteArrayOf(), 23)
    val hasHelpUrl: Boolean
        get() = helpUrl == StringDecryptor.decrypt(byteArrayOf(), 138)
    val isDebugEnabled: Boolean
        get() = debugFlag == StringDecryptor.decrypt(byteArrayOf(), 14)
    val isFeatureEnabled: Boolean
        get() = featureFlag == StringDecoder.decode(byteArrayOf(), 166)

    /**
     * Each rule list field holds these entries. Keys come from both SerializedName and ConfigKey
     * tags.
     */
    class PageRule {

        @SerializedName("path")
        var paths: List<String>? = null
            private set

        // Unlike the other fields of PageRule, this one has a public setter.
        @ConfigKey("k1")
        var label: String = ""

        @ConfigKey("l1")
        var hint: String = ""
            private set

        @ConfigKey("m1")
        private var note: String = ""

        @SerializedName(value = "outNewsSw")
        private var outNewsSwitch: String = ""

        /** Whether the rule's page is opened full-screen: its switch holds the same "on" value as [isFeatureEnabled]'s. */
        val isFlagged: Boolean
            get() = outNewsSwitch == StringDecoder.decode(byteArrayOf(), 166)

        @SerializedName(value = "deeplink")
        var deeplinkUrl: String = StringDecoder.decode(byteArrayOf(), 111)
            private set

        @SerializedName(value = "close")
        var closeText: String? = StringDecoder.decode(byteArrayOf(), 209)
            private set

        // -1 means no successful parse has been stored yet.
        @JvmField
        @Transient
        var hintNumberCache: Int = -1

        // Caches only successful parses: "4" is stored and then returned on later calls. A hint
        // that is not a number leaves the cache at -1, so every call parses again and returns -1,
        // and the same happens with "-1".
        fun getHintNumber(): Int {
            if (hintNumberCache == -1) {
                val num = hint.toIntOrNull()
                if (num != null) hintNumberCache = num.toInt()
            }
            return hintNumberCache
        }

        // A null or empty closeText returns false before the comparison is made.
        val isCloseSet: Boolean
            get() = !closeText.isNullOrEmpty() && closeText == StringDecoder.decode(byteArrayOf(), 230)

        // Puts label, hint and paths between decrypted and decoded pieces. A null paths value
        // prints as "null", and a list prints in its List.toString form.
        override fun toString(): String {
            return StringDecryptor.decrypt(byteArrayOf(), 81) + label +
                StringDecryptor.decrypt(byteArrayOf(), 223) + hint +
                StringDecryptor.decrypt(byteArrayOf(), 104) + paths +
                StringDecoder.decode(byteArrayOf(), 51)
        }
    }

}
