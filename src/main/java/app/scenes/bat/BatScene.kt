/*
 * Lists the BAT scene's page rules from the remote banner config and turns a chosen rule into a
 * fragment through the FragmentProvider; both methods reread RemoteConfigStore on every call and
 * hold no state.
 */
package app.scenes.bat

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.ads.config.remote.RemoteConfig.PageRule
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
    ): Fragment? {

        val config = RemoteConfigStore.getConfig()
        val adConfig = config?.bannerConfig
        val type = this@BatScene.type
        // The dialog is only added when the configured value matches the expected one
        val dialog = adConfig?.rewardAdId == StringDecryptor.decrypt(byteArrayOf(), 102)

        // The match result becomes the route's enabled flag; without a banner config the left side
        // of the comparison is null.
        val route = PageRoute(pageRule, type, enabled = dialog)
        return fragmentProvider.createFragment(route)
    }

    override fun getPages(): List<PageRule> {
        val config = RemoteConfigStore.getConfig()
        val adConfig = config?.bannerConfig
        val rules = adConfig?.menuRules

        // Any null step in config, bannerConfig or menuRules yields an empty list.
        return rules ?: emptyList()
    }
}
