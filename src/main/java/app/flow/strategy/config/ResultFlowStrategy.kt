package app.flow.strategy.config

import androidx.fragment.app.Fragment
import app.battery.charge.ui.screen.ShareFragment
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute

/**
 * [FragmentProvider] that creates a [ShareFragment].
 * ## Thread Safety
 * Thread-safe. Stateless.
 * @see ShareFragment
 */
class ResultFlowStrategy : FragmentProvider {

    override fun bindState(state: FragmentState) {
        state.setLoading(true)
        state.setFlagged(false)
        state.setHeaderVisible(true)
    }

    /**
     * Creates a new [ShareFragment] instance.
     * @param route the page route (unused)
     * @return a new [ShareFragment]
     */
    override fun createFragment(route: PageRoute): Fragment? {
        return ShareFragment.newInstance(enableFeature = false)
    }
}
