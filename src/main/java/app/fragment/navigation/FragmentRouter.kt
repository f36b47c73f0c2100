/*
 * Lazily created singleton that holds an optional Router through ValueHolder and is itself a
 * Router that forwards every call to the held one. Each call logs through FragmentKey and then
 * reads the held router with requireValue. When there is no router, it logs an error and reports
 * failure instead of throwing.
 */
package app.fragment.navigation

import androidx.fragment.app.Fragment
import app.auth.settings.Consumer
import app.cache.log.debug
import app.cache.log.error
import app.core.base.ValueHolder
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * Forwards navigation to the currently held [Router], if there is one.
 */
class FragmentRouter private constructor() : ValueHolder<Router>(), Router {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
         * FragmentRouter.
         */
        private val instanceHolder = lazy { FragmentRouter() }

        val instance: FragmentRouter by instanceHolder

        fun get(): FragmentRouter = instance

        init {
            StringDecryptor.decrypt2(ByteArray(0), 164)
        }
    }

    override fun navigate(route: String, callback: Consumer<Boolean>) {
        FragmentKey.debug(StringDecryptor.decrypt2(ByteArray(0), 179), StringDecoder.decode(ByteArray(0), 206))
        // The result is treated as nullable, so an empty holder ends the call here.
        val inner: Router? = requireValue()

        if (inner == null) {
            FragmentKey.error(StringDecoder.decode(ByteArray(0), 196), StringDecryptor.decrypt2(ByteArray(0), 33))
            // Passing false keeps the caller from waiting forever; on the other path, completing
            // the callback is left to the inner router.
            callback.accept(false)
            return
        }

        inner.navigate(route, callback)
    }

    override fun createFragment(position: Int, route: String): Fragment? {
        FragmentKey.debug(StringDecryptor.decrypt2(ByteArray(0), 200), StringDecoder.decode(ByteArray(0), 83) + position)
        val inner: Router? = requireValue()

        if (inner == null) {
            FragmentKey.error(StringDecoder.decode(ByteArray(0), 238), StringDecoder.decode(ByteArray(0), 25))
            // Null means no fragment, so callers must handle a missing page.
            return null
        }

        return inner.createFragment(position, route)
    }
}
