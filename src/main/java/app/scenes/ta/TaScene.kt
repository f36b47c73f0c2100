/*
 * Maps the TA scene to the splashRules of the remote banner config and builds a fragment for one
 * of those rules, reading RemoteConfigStore anew in each method rather than keeping it.
 */
package app.scenes.ta

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.ads.config.remote.RemoteConfig.PageRule
import app.scene.trigger.view.SceneNavigator
import app.nav.contract.FragmentProvider
import app.nav.model.PageRoute
import app.util.crypto.string.codec.StringDecoder
import com.tz.scenes.impl.common.ScenesEnum

class TaScene : SceneNavigator() {
    override val type: String
        get() = ScenesEnum.TA.type

    override fun getPages(): List<PageRule> {
        val config = RemoteConfigStore.getConfig()
        val adConfig = config?.bannerConfig
        val rules = adConfig?.splashRules

        // Returns an empty list, never null, when the config, its bannerConfig or splashRules is
        // absent.
        return rules ?: emptyList()
    }

    override fun createFragment(
        fragmentProvider: FragmentProvider,
        pageRule: PageRule
    ): Fragment? {
        val config = RemoteConfigStore.getConfig()
        val adConfig = config?.bannerConfig
        val type = this@TaScene.type
        // The dialog is only added when the configured value matches the expected one
        val dialog = adConfig?.bannerAdId == StringDecoder.decrypt(byteArrayOf(-62), 243)
        // The enabled flag carries the bannerAdId match; a null bannerConfig makes the left side
        // null.
        val route = PageRoute(pageRule, type, enabled = dialog)
        return fragmentProvider.createFragment(route)
    }
}
