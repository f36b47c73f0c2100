/*
 * Serves the UM scene: page rules come from the remote banner config's bannerRules, and a chosen
 * rule becomes a fragment through the FragmentProvider.
 */
package app.scenes.um

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.ads.config.remote.RemoteConfig.PageRule
import app.scene.trigger.view.SceneNavigator
import app.nav.contract.FragmentProvider
import app.nav.model.PageRoute
import com.tz.scenes.impl.common.ScenesEnum

class UmScene : SceneNavigator() {
    override val type: String
        get() = ScenesEnum.UM.type

    override fun getPages(): List<PageRule> {
        val config = RemoteConfigStore.getConfig()
        val adConfig = config?.bannerConfig
        val rules = adConfig?.bannerRules

        // Falls back to an empty list when config, bannerConfig or bannerRules is null.
        return rules ?: emptyList()
    }

    override fun createFragment(
        fragmentProvider: FragmentProvider,
        pageRule: PageRule
    ): Fragment? {
        val type = this@UmScene.type
        // No remote value is checked here, and no enabled argument is passed; the route is built
        // from the rule and type alone.
        val route = PageRoute(pageRule, type)
        return fragmentProvider.createFragment(route)
    }
}
