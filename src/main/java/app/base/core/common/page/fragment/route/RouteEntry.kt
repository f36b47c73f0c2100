package app.base.core.common.page.fragment.route

import app.base.service.ServiceHub

/** Reads what the opener of a page handed over in the [ServiceHub]. */
object RouteEntry {

    /** The value kept under [key], or null when there is none or it is not a [T]. */
    inline fun <reified T> get(hub: ServiceHub, key: String): T? = hub.get(key) as? T
}
