/*
 * Builds a news feed Fragment and returns it as an RxJava Observable, choosing the source from the
 * remote news configuration. createFragment first turns away the request or any active launch
 * restriction with an error Observable. It then uses the config's sdkType: a primary SDK config
 * goes to the nested NewsFragmentLoader, which fetches a ToutiaoNews provider through ARouter,
 * initializes it and loads through a lifecycle-bound loader, and any other config goes to
 * createLegacyFragment. Without an sdkType, a request with a path or a particular type falls back
 * to a default NewsConfig, and anything else ends in an error.
 */
package news.fragment.loader

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.core.res.text.ErrorMessages
import com.base.core.util.app.context.AppContext
import app.base.log.Logger
import com.content.news.config.AppSettings
import com.content.news.config.LaunchChecker
import com.content.news.config.remote.RemoteConfigManager
import app.ads.config.remote.NewsConfig
import app.ads.config.remote.TabConfig
import com.content.news.config.remote.model.ToutiaoConfig
import com.shield.text.codec.impl.StringDecoder
import com.shield.text.codec.impl.TextDecoder
import com.tz.gg.thrid.ttnews.ToutiaoNews
import androidx.lifecycle.LifecycleOwner

/**
 * wrapResult reaches both loading paths, while isSecondary, cacheEnabled and prefetchEnabled are
 * read only by createLegacyFragment.
 */
class FragmentLoader(
    val request: TabConfig.Item?,
    val owner: LifecycleOwner,
    val wrapResult: Boolean,
    val isSecondary: Boolean,
    val cacheEnabled: Boolean = false,
    val prefetchEnabled: Boolean = false
) : FragmentProvider {

    /**
     * The refusals written here are returned as an error Observable carrying an
     * IllegalStateException, so callers see them in onError rather than as a thrown exception.
     */
    override fun createFragment(): io.reactivex.rxjava3.core.Observable<Fragment> {
        if (request != null && (request.type.isNullOrEmpty() && request.type != StringDecoder.decode(byteArrayOf(), 187))) {
            Logger.error(StringDecoder.decode(byteArrayOf(), 232) + request.type + "]")
            val service = io.reactivex.rxjava3.core.Observable.error<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }

        // Refuse to load while any launch restriction applies
        if (LaunchChecker.isBlocked(AppContext.getApplication())) {
            // The checks run in the order blocked, restricted, limited, and the first one that
            // matches is the only one recorded. All three pass the same code 13.
            LaunchChecker.recordBlocked(13)
            Logger.error(TextDecoder.decode(byteArrayOf(), 227) + ErrorMessages.blockedReason())
            val service = io.reactivex.rxjava3.core.Observable.error<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }
        if (LaunchChecker.isRestricted()) {
            LaunchChecker.recordRestricted(13)
            Logger.error(StringDecoder.decode(byteArrayOf(), 89) + ErrorMessages.restrictedReason())
            val service = io.reactivex.rxjava3.core.Observable.error<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }
        if (LaunchChecker.isLimited()) {
            LaunchChecker.recordLimited(13)
            Logger.error(TextDecoder.decode(byteArrayOf(), 90) + ErrorMessages.limitedReason())
            val service = io.reactivex.rxjava3.core.Observable.error<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }

        // The config is read fresh on each call, after the launch checks have passed.
        val config = newsConfig()
        if (config?.sdkType?.isNotEmpty() == true) {
            // The secondary SDK branch and the final else do the same thing: both build through
            // the legacy factory.
            return if (config.isPrimarySdk) {
                NewsFragmentLoader(owner, ToutiaoConfig(config), wrapResult).createFragment()
            } else if (config.isSecondarySdk) {
                createLegacyFragment(config, wrapResult)
            } else {
                createLegacyFragment(config, wrapResult)
            }
        }
        // This fallback is reached only when the config is null or its sdkType is null or empty.
        if (request != null && (!request.getPath().isNullOrEmpty() || request.type == StringDecoder.decode(byteArrayOf(), 71))) {
            Logger.info(StringDecoder.decode(byteArrayOf(), 43))
            // A new NewsConfig is used with only sdkType set, so every other setting keeps its
            // default.
            val defaultConfig = NewsConfig()
            defaultConfig.sdkType = StringDecoder.decode(byteArrayOf(), 57)
            return createLegacyFragment(defaultConfig, wrapResult)
        }

        // When config is null, the message embeds the text "null" for the sdkType.
        val service = io.reactivex.rxjava3.core.Observable.error<Fragment>(
            IllegalStateException("${TextDecoder.decode(byteArrayOf(), 80)}${config?.sdkType}]")
        )
        return service
    }

    fun createLegacyFragment(
        newsConfig: NewsConfig,
        wrapResult: Boolean
    ): io.reactivex.rxjava3.core.Observable<Fragment> {
        // Any Exception from the factory lookup or from apply becomes null, so a missing creator
        // and a failing one lead to the same error below.
        val fragment = try {
            LegacyFragmentFactory.creator()?.apply(
                // Mode 0 for secondary tabs, 1 otherwise
                if (isSecondary) 0 else 1,
                LegacyFragmentFactory.Args(newsConfig, wrapResult, cacheEnabled).apply {
                    this.setPrefetch(prefetchEnabled)
                }
            )
        } catch (t: Exception) {
            null
        }

        // A non-null fragment is emitted once and completes. Otherwise the error message ends with
        // the isSecondary value.
        return fragment?.let {
            io.reactivex.rxjava3.core.Observable.just(it)
        } ?: run {
            io.reactivex.rxjava3.core.Observable.error<Fragment>(
                IllegalStateException(StringDecoder.decode(byteArrayOf(), 182) + isSecondary)
            )
        }
    }

    /**
     * Returns null when no app config is available, which createFragment treats as having no
     * sdkType.
     */
    fun newsConfig() = RemoteConfigManager.getAppConfig()?.getNewsConfig()

    /**
     * Uses only its own arguments and none of the outer loader's cache, prefetch or secondary
     * flags.
     */
    class NewsFragmentLoader(
        val owner: LifecycleOwner,
        val config: ToutiaoConfig,
        val wrapResult: Boolean
    ) : FragmentProvider {

        override fun createFragment(): io.reactivex.rxjava3.core.Observable<Fragment> {
            Logger.channel(TextDecoder.decode(byteArrayOf(), 226))
                .debug(StringDecoder.decode(byteArrayOf(), 31) + config)
            val router = ARouter.getInstance()
            // The route uses the same encoded arguments as the log channel above.
            val provider = router.build(TextDecoder.decode(byteArrayOf(), 226)).navigation()
            // A missing provider, or one that is not a ToutiaoNews, gives null and leads to the
            // error Observable.
            val news = provider as? ToutiaoNews
            if (news == null) {
                val service = io.reactivex.rxjava3.core.Observable.error<Fragment>(
                    IllegalStateException(TextDecoder.decode(byteArrayOf(), 163))
                )
                return service
            }
            val application = AppContext.getApplication()
            // init runs on every createFragment call, with the debug flag taken from the current
            // AppSettings.
            news.init(
                application,
                config.getAppId(),
                config.getAppName(),
                config.getAppKey(),
                AppSettings.current.isDebug()
            )
            val loader = news.createLoader(
                config.getChannel(),
                config.getCategory(),
                config.getStyle(),
                config.getPosition(),
                config.getScene(),
                config.getExtra()
            )
            // The owner is bound before load so the loader is tied to that lifecycle before any
            // fragment is produced.
            loader.bindOwner(owner)
            var result: io.reactivex.rxjava3.core.Observable<Fragment> = loader.load()
            if (wrapResult) {
                // Each fragment the loader emits is replaced by the provider's wrapped version.
                result = result.map { fragment: Fragment -> news.wrapFragment(fragment) }
            }
            return result
        }
    }
}
