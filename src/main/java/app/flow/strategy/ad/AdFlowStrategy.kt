package app.flow.strategy.ad

import androidx.fragment.app.Fragment
import app.ads.config.remote.AppConfig2
import app.ads.provider.RemoteConfigStore
import app.auth.settings.Consumer
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute
import app.popup.flow.PopupParams
import app.runtime.init.ClassLoadHook
import app.util.crypto.StringDecryptor

/**
 * [FragmentProvider] that creates an [AnimFragment] from the remote lotte style config.
 *
 * ## State Configuration
 *
 * | Property | Value |
 * |----------|-------|
 * | scrollPosition | 0, 0, 0, 0 |
 * | tabIndex | 17 |
 * | loading | true |
 * | visible | false |
 * | flagged | true |
 *
 * ## Retry Configuration
 *
 * The retry count is read from remote config, with a default of 5.
 *
 * ## Thread Safety
 *
 * Thread-safe. Stateless.
 *
 * @see AnimFragment
 */
class AdFlowStrategy : FragmentProvider {

    override fun bindState(state: FragmentState) {
        state.setScrollPosition(0, 0, 0, 0)
        state.setTabIndex(17)
        state.setLoading(true)
        state.onVisibilityChanged(false)
        state.setFlagged(true)
    }

    /**
     * Creates a new [AnimFragment] configured from the route and the remote config.
     *
     * ## Returns
     *
     * Returns `null` if the flow key from the remote config is missing or empty.
     *
     * @param route the page route
     * @return a new [AnimFragment] or `null` if invalid
     */
    override fun createFragment(route: PageRoute): Fragment? {
        val flowPath = route.toFlowPath()
        val proxyConfig = RemoteConfigStore.config
        val lotteStyle = proxyConfig?.bannerConfig?.lotteStyle
        val retryCount = lotteStyle?.getOpenDelay() ?: 5
        val flowKey = lotteStyle?.lotteUrl ?: ""
        if (flowKey.isEmpty()) {
            AppConfig2.createSdk().log(StringDecryptor.decode(byteArrayOf(), 176))
            return null
        }
        val extraTag = lotteStyle?.deepLinkUrl ?: ""
        val isFlagged = route.route.isFlagged()
        val params = PopupParams(100, isFlagged, route.name)
        params.setSourceTag(flowPath.getStepAdName(1))
        params.setPageId(flowPath.getStepAdName(2))
        params.setPageTitle(flowPath.getStepAdName(3))
        params.setSceneName(flowPath.getStepAdName(4))
        params.setFrom(flowPath.from)
        params.setParam(flowPath.flowKey)
        params.setExtras(flowPath.param)
        params.setFinishOnBack(route.isEnabled)
        params.setFlowKey(flowKey)
        params.setExtraTag(extraTag)
        params.retryCount = retryCount
        return AnimFragment.FACTORY.create(params, Consumer<Int> {})
    }

    companion object {
        init {
            ClassLoadHook.onClassLoad()
        }
    }
}
