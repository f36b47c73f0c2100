package app.scenes.bat

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.scenes.ads.config.remote.ad.AdConfig.PageRule
import app.scene.trigger.view.SceneNavigator
import app.nav.contract.FragmentProvider
import app.nav.model.PageRoute
import app.util.crypto.StringDecryptor
import com.tz.scenes.impl.common.ScenesEnum

class BatScene : SceneNavigator() {

    override val type: String
        get() = ScenesEnum.BAT.type

    override fun createFragment(
        fragmentProvider: FragmentProvider,
        pageRule: PageRule
    ): Fragment {

        val config = RemoteConfigStore.config
        val adConfig = config?.adConfig
        val type = this@BatScene.type
        // The dialog is only added when the configured value matches the expected one
        val dialog = adConfig?.rewardAdId == StringDecryptor.decrypt(byteArrayOf(), 102)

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
        val rules = adConfig?.menuRules

        return rules ?: emptyList()
    }
}
