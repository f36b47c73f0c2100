/*
 * Builds the full-screen ad fragment for a page route and sets the route's fragment state.
 * createFragment fetches the top and bottom ad ids from StringDecoder and hands them to
 * AdFragment.newInstance. It wires a route-aware PathTrackConsumer to the top ad and the shared
 * StatusTrackConsumer to the bottom ad.
 */
package ad.fullscreen

import androidx.fragment.app.Fragment
import app.common.lib.data.decode.StringDecoder
import app.core.common.ui.base.page.FingerprintBinding
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute

class AdFragmentFactory : FragmentProvider {
    companion object {
        init {
            StringDecoder.instance.preload()
        }
    }

    override fun bindState(state: FragmentState) {
        state.setScrollPosition(
            FingerprintBinding.defaultOffset(),
            FingerprintBinding.defaultOffset(),
            FingerprintBinding.defaultOffset(),
            FingerprintBinding.defaultOffset()
        )
        state.onVisibilityChanged(true)
        state.tabIndex = 17
    }

    override fun createFragment(route: PageRoute): Fragment {
        val topAdId = StringDecoder.instance.decryptString246()
        val bottomAdId = StringDecoder.instance.decryptString241()
        // A new consumer is built per fragment so that it carries this route's flow path, while
        // StatusTrackConsumer is a single shared object.
        val pathTrackConsumer = PathTrackConsumer(route.toFlowPath())
        val statusTrackConsumer = StatusTrackConsumer
        // The argument order makes the path tracker the top listener and the status tracker the
        // bottom listener.
        val fragment = AdFragment.newInstance(topAdId, bottomAdId,pathTrackConsumer,statusTrackConsumer)
        return fragment
    }
}
