package app.flow.strategy.config

import androidx.fragment.app.Fragment
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute
import app.ads.reward.dialog.RewardAdFragment

/**
 * [FragmentProvider] that creates a [RewardAdFragment].
 * ## State Configuration
 * | Property | Value |
 * |----------|-------|
 * | loading | true |
 * | flagged | false |
 * | headerVisible | true |
 * ## Thread Safety
 * Thread-safe. Stateless.
 * @see RewardAdFragment
 */
class ProxyFlowStrategy : FragmentProvider {

    override fun bindState(state: FragmentState) {
        state.loading = true
        state.flagged = false
        state.headerVisible = true
    }

    /**
     * Creates a new [RewardAdFragment] instance.
     * @param route the page route (unused)
     * @return a new [RewardAdFragment]
     */
    override fun createFragment(route: PageRoute): Fragment? {
        return RewardAdFragment()
    }
}
