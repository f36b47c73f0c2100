package app.scenes.ta

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.scenes.ads.config.remote.ad.AdConfig.PageRule
import app.scene.trigger.view.SceneNavigator
import app.nav.contract.FragmentProvider
import app.nav.model.PageRoute
import app.util.crypto.string.codec.StringDecoder
import com.tz.scenes.impl.common.ScenesEnum

class TaScene : SceneNavigator() {
    override val type: String
        get() = ScenesEnum.TA.type

    override fun getPages(): List<PageRule> {
        val config = RemoteConfigStore.config
        val adConfig = config?.adConfig
        val rules = adConfig?.splashRules

        return rules ?: emptyList()
    }

    override fun createFragment(
        fragmentProvider: FragmentProvider,
        pageRule: PageRule
    ): Fragment {
        val config = RemoteConfigStore.config
        val adConfig = config?.adConfig
        val type = this@TaScene.type
        // The dialog is only added when the configured value matches the expected one
        val dialog = adConfig?.bannerAdId == StringDecoder.decrypt(byteArrayOf(-62), 243)
        val route = PageRoute(
            pageUrl = pageRule,
            sceneType = type,
            addDialog = dialog
        )
        return fragmentProvider.createFragment(route)
    }
}
