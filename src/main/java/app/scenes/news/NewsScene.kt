/*
 * Navigator for the news scene. getPages reads footer rules from the remote config, and toHolder
 * relabels a rule before looking up its module. createFragment wraps the rule with this scene's
 * type in a PageRoute for the provider.
 */
package app.scenes.news

import androidx.fragment.app.Fragment
import app.ads.config.remote.RemoteConfig
import app.ads.provider.RemoteConfigStore
import app.cache.debug.DeviceUtils
import app.module.ModuleRegistry
import app.nav.contract.FragmentProvider
import app.nav.model.PageRoute
import app.scene.trigger.view.SceneNavigator
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.tz.scenes.impl.common.ScenesEnum

class NewsScene : SceneNavigator() {
    override fun createFragment(provider: FragmentProvider, rule: RemoteConfig.PageRule): Fragment? {
        return provider.createFragment(PageRoute(rule, type))
    }

    override fun toHolder(entry: RemoteConfig.PageRule): FragmentProvider? {
        // The label is rewritten from its current value and the device check
        entry.label = if (entry.label!= StringDecoder.decode(byteArrayOf(), 254) &&
            DeviceUtils.isSupportedDevice()) {
            // Three outcomes: a label equal to the first constant, or an unsupported device, gets
            // one value; a label equal to the second constant gets another; any other label gets a
            // third.
            if (entry.label== StringDecoder.decode(byteArrayOf(), 242)) {
                StringDecoder.decode(
                    byteArrayOf(),
                    170
                )
            } else {
                StringDecryptor.decrypt2(byteArrayOf(), 162)
            }
        } else {
            StringDecoder.decode(
                byteArrayOf(),
                252
            )
        }

        // The label is written onto the caller's rule object, so findModule and any later reader
        // see the new label, not the original.
        return ModuleRegistry.findModule(entry)
    }

    override val type: String
        get() = ScenesEnum.NEWS.type

    override fun getPages(): List<RemoteConfig.PageRule?> {
        // A missing config or banner config yields an empty list, so the scene offers no pages.
        return RemoteConfigStore.getConfig()?.bannerConfig?.footerRules ?: listOf()
    }
}
