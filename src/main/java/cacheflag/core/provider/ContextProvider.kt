package cacheflag.core.provider

import android.app.Application
import android.content.Context

/**
 * Gives the context the cache flags are read from.
 */
interface ContextProvider {
    fun provide(application: Application): Context
}
