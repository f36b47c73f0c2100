/*
 * Builds the plaque popup fragment for a route, copying the flow path's step names, origin, key
 * and parameters into PopupParams.
 */
package app.ads.plaque.flow

import androidx.fragment.app.Fragment
import app.popup.flow.PopupParams
import app.nav.contract.FragmentProvider
import app.nav.model.FragmentState
import app.nav.model.PageRoute
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment

class PlaqueFlowFactory : FragmentProvider {

    override fun bindState(state: FragmentState) {
        state.loading = true
        state.flagged = false
        state.onVisibilityChanged(true)
    }

    override fun createFragment(pageRoute: PageRoute): Fragment {
        val path = pageRoute.toFlowPath()
        // The route flag selects fullscreen display.
        val fullscreen = pageRoute.route.isFlagged
        return AdPFragment.newInstance(PopupParams(100, fullscreen, pageRoute.name).apply {
            // Steps one through four of the flow path fill the four naming fields in order.
            this.sourceTag = path.getStepAdName(1)
            this.pageId = path.getStepAdName(2)
            this.pageTitle = path.getStepAdName(3)
            this.sceneName = path.getStepAdName(4)
            this.from = path.from
            this.param = path.getFlowKey()
            this.extras = path.getParam()
            // Back handling follows the route's enabled flag, and NoopIntegerConsumer discards the
            // integer callback.
            this.finishOnBack = pageRoute.enabled
        }, NoopIntegerConsumer)
    }
}
