package app.flow.strategy.throwing

import androidx.fragment.app.Fragment
import app.flow.support.FlowSupport
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute
import app.util.crypto.StringDecryptor
import com.tz.gg.pipe.AdsException

/**
 * [FragmentProvider] that always throws.
 *
 * ## Thread Safety
 * Thread-safe. Stateless. Each call throws independently.
 *
 * @see FragmentProvider
 */
class ThrowingFlowStrategy : FragmentProvider {

    override fun bindState(state: FragmentState) {
        state.onVisibilityChanged(visible = true)
    }

    /**
     * Always throws [AdsException].
     *
     * @param route the route (ignored)
     * @return never returns
     * @throws AdsException always
     */
    override fun createFragment(route: PageRoute): Fragment {
        FlowSupport.onUnsupportedFlow()
        throw AdsException(63, StringDecryptor.decode(byteArrayOf(), 54))
    }
}
