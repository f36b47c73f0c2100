/*
 * Creates a ViewGroupHost for a container through a static entry point.
 */
package app.router.config.host

import android.view.ViewGroup

object ViewGroupHostFactory {
    @JvmStatic
    fun create(container: ViewGroup): ViewGroupHost = ViewGroupHost(container)
}
