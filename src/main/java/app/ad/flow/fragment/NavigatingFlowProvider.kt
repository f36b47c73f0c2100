package app.ad.flow.fragment

import androidx.fragment.app.Fragment
import app.core.common.stat.key.FlowStatKeys
import app.core.common.ui.base.page.FingerprintBinding
import app.nav.contract.FragmentProvider
import app.config2.AppConfig2
import app.nav.model.FragmentState
import app.nav.model.PageRoute
import app.cache.debug.EventDispatcher
import app.router.RouteBuilder
import app.text.codec.runtime.decode.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * NavigatingFlowProvider implements the FragmentProvider interface.
 * It sends the statistics events of ordinary page navigation.
 * This class converts the route data to FlowPath and handles fragment creation.
 */
class NavigatingFlowProvider : FragmentProvider {
    override fun bindState(_state: FragmentState) {
        // Apply the same default offset on all four sides
        val offsets = FingerprintBinding
        _state.setScrollPosition(
            offsets.defaultOffset(), offsets.defaultOffset(),
            offsets.defaultOffset(), offsets.defaultOffset()
        )
        // Set the visibility state instantly to true
        _state.onVisibilityChanged(true)
    }

    override fun createFragment(route: PageRoute): Fragment {
        // Convert the path parameter to FlowPath
        val flowPath = route.toFlowPath()

        EventDispatcher.dispatchEvent(
            FlowStatKeys.routeCreateEvent(),
            flowPath.getParam()
        )
        AppConfig2.getSdkInstance().info(
            FlowStatKeys.routeLogPrefix() + StringDecryptor.decode(byteArrayOf(), 162) + flowPath.getFlowKey() + "]"
        )

        // event statistics route trigger
        EventDispatcher.dispatchEvent(
            FlowStatKeys.routeTriggerEvent(),
            flowPath.getParam()
        )

        val isOverridePendingTransition =
            route.route.isFlagged
        return RouteBuilder.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 9))
            .withSerializable(
                FragmentState.stateKeyFirst,
                flowPath
            )
            .withBoolean(
                StringDecoder.decode(byteArrayOf(), 97),
                isOverridePendingTransition
            )
            .navigation() as? Fragment
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 81))
    }
}
