package app.ad.flow.fragment

import androidx.fragment.app.Fragment
import app.auth.settings.Consumer
import app.core.common.stat.key.FlowStatKeys
import app.core.common.ui.base.page.FingerprintBinding
import app.nav.contract.FragmentProvider
import app.config2.AppConfig2
import app.nav.model.FragmentState
import app.nav.model.PageRoute
import app.cache.debug.EventDispatcher
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * SimpleFlowProvider is a basic implementation of the FragmentProvider interface.
 * It handles ad fragment creation and dispatches appropriate events to the event dispatcher.
 */
class SimpleFlowProvider : FragmentProvider {
    /**
     * Consumer that dispatches ad status events for the given flow path.
     */
    private class FlowStatusCallback(val path: FlowPath) : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            AppConfig2.createSdk().debug(StringDecryptor.decode(byteArrayOf(), 6) + status)
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    EventDispatcher.dispatchEvent(
                        FlowStatKeys.adShowEvent(),
                        path.getParam()
                    )
                }

                AdStatus.CLICK -> {
                    EventDispatcher.dispatchEvent(
                        FlowStatKeys.adClickEvent(),
                        path.getParam()
                    )
                }

                AdStatus.CLOSE -> {
                    EventDispatcher.dispatchEvent(
                        FlowStatKeys.adCloseEvent(),
                        path.getParam()
                    )
                }

                else -> Unit
            }
        }
    }

    companion object Holder {
        // Runs once when the class is initialized
        init {
            FlowStatKeys.prepareProviderKeys()
        }
    }

    override fun createFragment(route: PageRoute): Fragment {
        // Convert the path parameter to FlowPath
        val flowPath = route.toFlowPath()

        // Dispatch event with entry parameters
        EventDispatcher.dispatchEvent(
            FlowStatKeys.flowEntryEvent(),
            flowPath.getParam()
        )

        // Return a new fragment instance with the placement ID
        return AdFragment.Factory.newInstance(
            FlowStatKeys.adPlacementId(), FlowStatusCallback(flowPath)
        )
    }

    override fun bindState(state: FragmentState) {
        // Apply the same default offset on all four sides
        val offsets = FingerprintBinding
        state.setScrollPosition(
            offsets.defaultOffset(), offsets.defaultOffset(),
            offsets.defaultOffset(), offsets.defaultOffset()
        )
        // Set the visibility state instantly to true
        state.onVisibilityChanged(true)
    }
}
