/*
 * Provides the WIFI scene's page rules from the remote banner config's feedRules and creates a
 * fragment for a given rule through the FragmentProvider, rereading RemoteConfigStore in each
 * call.
 */
package app.scenes.wifi

import androidx.fragment.app.Fragment
import app.ads.provider.RemoteConfigStore
import app.ads.config.remote.RemoteConfig.PageRule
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
    ): Fragment? {

        val config = RemoteConfigStore.getConfig()
        val adConfig = config?.bannerConfig
        // Qualified so the scene's own property is read, not the local being declared.
        val type = this@WifiScene.type
        // The dialog is only added when the configured value matches the expected one
        val dialog =
            adConfig?.interstitialAdId == StringDecryptor.decrypt(byteArrayOf(), 174)

        // The route is enabled only on an interstitialAdId match; a missing banner config leaves
        // the left side null.
        val route = PageRoute(pageRule, type, enabled = dialog)
        return fragmentProvider.createFragment(route)
    }

    override fun getPages(): List<PageRule> {
        val config = RemoteConfigStore.getConfig()
        val adConfig = config?.bannerConfig
        val rules = adConfig?.feedRules

        return rules ?: emptyList()
    }
}
