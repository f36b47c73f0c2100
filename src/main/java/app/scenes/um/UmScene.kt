package app.scenes.um

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.scenes.ads.config.remote.ad.AdConfig.PageRule
import app.scene.trigger.view.SceneNavigator
import app.nav.contract.FragmentProvider
import app.nav.model.PageRoute
import com.tz.scenes.impl.common.ScenesEnum

class UmScene : SceneNavigator() {
    override val type: String
        get() = ScenesEnum.UM.type

    override fun getPages(): List<PageRule> {
        val config = RemoteConfigStore.config
        val adConfig = config?.adConfig
        val rules = adConfig?.bannerRules

        return rules ?: emptyList()
    }

    override fun createFragment(
        fragmentProvider: FragmentProvider,
        pageRule: PageRule
    ): Fragment {
        val type = this@UmScene.type
        val route = PageRoute(
            pageUrl = pageRule,
            sceneType = type
        )
        return fragmentProvider.createFragment(route)
    }
}
