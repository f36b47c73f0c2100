/*
 * Keeps FragmentProvider instances by name, filled by registerAll or register and looked up by a
 * remote page rule's label.
 */
package app.module

import app.ads.config.remote.RemoteConfig
import app.nav.contract.FragmentProvider

object ModuleRegistry {
    /**
     * Keeps insertion order; a repeated name replaces the provider but keeps its first position.
     */
    private val modules = LinkedHashMap<String, FragmentProvider>()
    fun registerAll(fs: Map<String, FragmentProvider>) {
        modules.putAll(fs)
    }

    fun register(name: String, provider: FragmentProvider) {
        modules[name] = provider
    }

    fun findModule(pageRule: RemoteConfig.PageRule): FragmentProvider? {
        // Returns null when no provider is registered under the label.
        return modules[pageRule.label]
    }
}
