/*
 * Looks up a named config string, first in local storage and then remotely, saving any non-empty
 * remote value locally so later lookups stay local.
 */
package app.news.config

import news.data.model.impl.RouteEntry

class NewsConfigRepository {
    @JvmField
    val serviceLazy: Lazy<RouteEntry> = lazy {
        RouteEntry.get()
    }

    suspend fun getTTConfig(name: String): String? {
        val local = service.readLocal(name)
        if (!local.isNullOrEmpty()) {
            return local
        }
        val remote = service.fetchRemote(name)
        if (!remote.isNullOrEmpty()) {
            service.saveLocal(name, remote)
        }
        // A null or empty remote value is returned but not saved.
        return remote
    }

    val service: RouteEntry
        get() = serviceLazy.value
}
