/*
 * Collects settings and produces a Config. The context provider is DefaultContextProvider unless
 * it is replaced.
 */
package cacheflag.core.config

import cacheflag.core.provider.ContextProvider
import cacheflag.core.provider.impl.DefaultContextProvider

/**
 * Builds the [Config] of the cache flag manager.
 */
class ConfigBuilder {

    private var contextProvider: ContextProvider = DefaultContextProvider()

    /**
     * Returns this so calls can be chained. A later call replaces an earlier one.
     */
    fun setContextProvider(provider: ContextProvider): ConfigBuilder {
        contextProvider = provider
        return this
    }

    /**
     * Each call makes a new Config from the current provider.
     */
    fun build(): Config = Config(contextProvider)
}
