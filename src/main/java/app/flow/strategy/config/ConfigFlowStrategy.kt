package app.flow.strategy.config

import androidx.fragment.app.Fragment
import app.battery.charge.ui.screen.BatteryChargeScreenFragment
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute

/**
 * [FragmentProvider] that creates a [BatteryChargeScreenFragment].
 * ## Thread Safety
 * Thread-safe. Stateless.
 * @see BatteryChargeScreenFragment
 */
class ConfigFlowStrategy : FragmentProvider {

    override fun bindState(state: FragmentState) {
        state.setLoading(true)
        state.setFlagged(false)
        state.setHeaderVisible(true)
    }

    /**
     * Creates a new [BatteryChargeScreenFragment] instance.
     * @param route the page route (unused)
     * @return a new [BatteryChargeScreenFragment]
     */
    override fun createFragment(route: PageRoute): Fragment? {
        return BatteryChargeScreenFragment.newInstance()
    }
}
