package app.fragment.navigation

import app.cache.log.LogWrapper

/** The navigation layer's log names: its tag holder [FragmentKey] and the [logger] it writes through. */
object Constants {
    val FragmentKey: app.fragment.navigation.FragmentKey
        get() = app.fragment.navigation.FragmentKey

    val logger: LogWrapper.Companion
        get() = LogWrapper
}
