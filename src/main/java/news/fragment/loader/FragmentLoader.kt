package news.fragment.loader

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.core.res.text.ErrorMessages
import com.base.core.util.app.context.AppContext
import com.base.core.util.log.output.Logger
import com.content.news.config.AppSettings
import com.content.news.config.LaunchChecker
import com.content.news.config.remote.RemoteConfigManager
import app.ads.config.remote.NewsConfig
import app.ads.config.remote.TabConfig
import com.content.news.config.remote.model.ToutiaoConfig
import com.shield.text.codec.impl.StringDecoder
import com.shield.text.codec.impl.TextDecoder
import com.tz.gg.thrid.ttnews.ToutiaoNews
import oo0o0O0.oO0o0oOo.o0oo00o_2

class FragmentLoader(
    val request: TabConfig.Item?,
    val owner: o0oo00o_2,
    val wrapResult: Boolean,
    val isSecondary: Boolean,
    val cacheEnabled: Boolean = false,
    val prefetchEnabled: Boolean = false
) : FragmentProvider {

    override fun createFragment(): oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2<Fragment> {
        if (request != null && (request.type.isNullOrEmpty() && request.type != StringDecoder.decode(byteArrayOf(), 187))) {
            Logger.e(StringDecoder.decode(byteArrayOf(), 232) + request.type + "]")
            val service = oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oOO0Oo00<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }

        // Refuse to load while any launch restriction applies
        if (LaunchChecker.isBlocked(AppContext.getApplication())) {
            LaunchChecker.recordBlocked(13)
            Logger.e(TextDecoder.decode(byteArrayOf(), 227) + ErrorMessages.blockedReason())
            val service = oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oOO0Oo00<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }
        if (LaunchChecker.isRestricted()) {
            LaunchChecker.recordRestricted(13)
            Logger.e(StringDecoder.decode(byteArrayOf(), 89) + ErrorMessages.restrictedReason())
            val service = oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oOO0Oo00<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }
        if (LaunchChecker.isLimited()) {
            LaunchChecker.recordLimited(13)
            Logger.e(TextDecoder.decode(byteArrayOf(), 90) + ErrorMessages.limitedReason())
            val service = oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oOO0Oo00<Fragment>(
                IllegalStateException(ErrorMessages.unavailableMessage())
            )
            return service
        }

        val config = newsConfig()
        if (config?.getSourceName()?.isNotEmpty() == true) {
            return if (config.usesToutiao()) {
                NewsFragmentLoader(owner, ToutiaoConfig(config), wrapResult).createFragment()
            } else if (config.isBuiltIn()) {
                createLegacyFragment(config, wrapResult)
            } else {
                createLegacyFragment(config, wrapResult)
            }
        }
        if (request != null && (!request.getPath().isNullOrEmpty() || request.type == StringDecoder.decode(byteArrayOf(), 71))) {
            Logger.i(StringDecoder.decode(byteArrayOf(), 43))
            val defaultConfig = NewsConfig()
            defaultConfig.setSourceName(StringDecoder.decode(byteArrayOf(), 57))
            return createLegacyFragment(defaultConfig, wrapResult)
        }

        val service = oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oOO0Oo00<Fragment>(
            IllegalStateException("${TextDecoder.decode(byteArrayOf(), 80)}${config?.getSourceName()}]")
        )
        return service
    }

    fun createLegacyFragment(
        newsConfig: NewsConfig,
        wrapResult: Boolean
    ): oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2<Fragment> {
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

        return fragment?.let {
            oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oO0O0oo0(it)
        } ?: run {
            oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oOO0Oo00<Fragment>(
                IllegalStateException(StringDecoder.decode(byteArrayOf(), 182) + isSecondary)
            )
        }
    }

    fun newsConfig() = RemoteConfigManager.getAppConfig()?.getNewsConfig()

    class NewsFragmentLoader(
        val owner: o0oo00o_2,
        val config: ToutiaoConfig,
        val wrapResult: Boolean
    ) : FragmentProvider {

        override fun createFragment(): oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2<Fragment> {
            Logger.tag(TextDecoder.decode(byteArrayOf(), 226))
                .d(StringDecoder.decode(byteArrayOf(), 31) + config)
            val router = ARouter.getInstance()
            val provider = router.build(TextDecoder.decode(byteArrayOf(), 226)).navigation()
            val news = provider as? ToutiaoNews
            if (news == null) {
                val service = oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2.oOO0Oo00<Fragment>(
                    IllegalStateException(TextDecoder.decode(byteArrayOf(), 163))
                )
                return service
            }
            val application = AppContext.getApplication()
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
            loader.bindOwner(owner)
            var result: oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2<Fragment> = loader.load()
            if (wrapResult) {
                result = result.oooo0OO { fragment: Fragment -> news.wrapFragment(fragment) }
            }
            return result
        }
    }
}
