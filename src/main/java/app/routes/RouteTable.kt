package app.routes

import app.module.BaseAppCallback
import app.nav.contract.FragmentProvider
import app.routes.handlers.AdPlacement
import app.routes.handlers.AdRequest
import app.routes.handlers.FilterParcel
import app.routes.handlers.LazyFactory
import app.routes.handlers.RouteEntry
import app.routes.handlers.UninstallDialogTrigger

/**
 * Maps each virun route key to its handler.
 */
class RouteTable : BaseAppCallback() {

    override fun getModules(): Map<String, FragmentProvider> = mapOf(
        "virun_random" to LazyFactory(),
        "virun_target" to RouteEntry(),
        "virun_dplink_video" to FilterParcel(),
        "virun_dplink_group" to UninstallDialogTrigger(),
        "virun_dplink_random" to AdPlacement(),
        "virun_dplink_target" to AdRequest()
    )
}
