package app.scenes.wifi

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.scenes.ads.config.remote.ad.AdConfig.PageRule
import app.scene.trigger.view.SceneNavigator
import app.nav.contract.FragmentProvider
import app.nav.model.PageRoute
import app.util.crypto.StringDecryptor
import com.tz.scenes.impl.common.ScenesEnum

class WifiScene : SceneNavigator() {

    override val type: String
        get() = ScenesEnum.WIFI.type


    override fun createFragment(
        fragmentProvider: FragmentProvider,
        pageRule: PageRule
    ): Fragment {

        val config = RemoteConfigStore.config
        val adConfig = config?.adConfig
        val type = this@WifiScene.type
        // The dialog is only added when the configured value matches the expected one
        val dialog =
            adConfig?.interstitialAdId == StringDecryptor.decrypt(byteArrayOf(), 174)

        val route = PageRoute(
            pageUrl = pageRule,
            sceneType = type,
            addDialog = dialog
        )
        return fragmentProvider.createFragment(route)
    }

    override fun getPages(): List<PageRule> {
        val config = RemoteConfigStore.config
        val adConfig = config?.adConfig
        val rules = adConfig?.feedRules

        return rules ?: emptyList()
    }
}
