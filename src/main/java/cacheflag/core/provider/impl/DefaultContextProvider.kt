package cacheflag.core.provider.impl

import android.app.Application
import android.content.Context
import cacheflag.core.provider.ContextProvider

/**
 * Reads the cache flags from the application's own context.
 */
class DefaultContextProvider : ContextProvider {
    override fun provide(application: Application): Context =
        application.applicationContext ?: application
}
