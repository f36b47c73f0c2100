package app.nav.bridge

/**
 * The app's configuration of the SDK layer: given by the application delegate
 * (getConfig()) when the SDK layer is attached, and reachable through [getInstance].
 */
open class DeferredValue {

    /** Told when the app's active flag changes. */
    interface Listener {
        fun onFlagChanged(active: Boolean)
    }

    /** The listener of the active flag; none by default. */
    open fun getListener(): Listener? = null

    companion object {

        @Volatile
        private var instance: DeferredValue = DeferredValue()

        /** The configuration the SDK layer was attached with, or an empty one before. */
        @JvmStatic
        fun getInstance(): DeferredValue = instance

        @JvmStatic
        fun setInstance(config: DeferredValue) {
            instance = config
        }
    }
}
