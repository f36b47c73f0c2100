/*
 * Provides a lazily created shared instance that forwards message fetches to its own
 * ApiRepository.
 */
package app.api.service

import app.cache.model.ResourceRecord

class ServiceManager : ApiService {

    companion object {
        val instanceLazy = lazy { ServiceManager() }
        fun instance(): ServiceManager = instanceLazy.value
    }

    val repository = ApiRepository()

    fun fetchMessages(keys: List<String>): List<ResourceRecord>? =
        repository.fetchAll(keys)
}
