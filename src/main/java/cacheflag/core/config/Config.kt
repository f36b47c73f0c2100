package cacheflag.core.config

import cacheflag.core.provider.ContextProvider

/**
 * How the cache flag manager is set up; made by [ConfigBuilder].
 */
class Config internal constructor(
    val contextProvider: ContextProvider
)
