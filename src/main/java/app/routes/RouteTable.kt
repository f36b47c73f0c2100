/*
 * Supplies the module's route map by binding six fixed virun keys to FragmentProvider instances.
 * The dplink random and target keys reuse the same provider types as their plain counterparts.
 */
package app.routes

import ad.fullscreen.AdFragmentFactory
import app.ad.flow.fragment.NavigatingFlowProvider
import app.ad.flow.fragment.SimpleFlowProvider
import app.module.BaseAppCallback
import app.nav.contract.FragmentProvider

/**
 * Maps each virun route key to its handler.
 */
class RouteTable : BaseAppCallback() {

    /**
     * Builds a new map and new provider instances on every call, so providers are not shared
     * between calls.
     */
    override fun getModules(): Map<String, FragmentProvider> = mapOf(
        "virun_random" to SimpleFlowProvider(),
        "virun_target" to NavigatingFlowProvider(),
        "virun_dplink_video" to AdFragmentFactory(),
        "virun_dplink_group" to AdFragmentFactory(),
        "virun_dplink_random" to SimpleFlowProvider(),
        "virun_dplink_target" to NavigatingFlowProvider()
    )
}
