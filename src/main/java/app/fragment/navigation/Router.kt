/*
 * Contract for routes given by name: navigate reports success through a callback, and
 * createFragment may return null.
 */
package app.fragment.navigation

import androidx.fragment.app.Fragment
import app.auth.settings.Consumer

interface Router {

    fun navigate(route: String, callback: Consumer<Boolean>)

    fun createFragment(position: Int, route: String): Fragment?
}
