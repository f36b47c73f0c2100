package app.autosize

import android.content.Context
import app.auth.settings.AuthSettings
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Start-up of the SDK layer's account: app/sdk/SdkInitializer sets the debug flag
 * ([setAdaptEnabled]) and the account ([setAdaptManager]), then calls [init].
 * [adaptManager] is the account in use, which also carries the debug flag.
 */
class AdaptInitializer private constructor() {

    @Volatile
    private var adaptEnabled = false

    @Volatile
    private var manager = AuthSettings()

    @Volatile
    private var context: Context? = null

    private val initialized = AtomicBoolean(false)

    fun setAdaptEnabled(enabled: Boolean) {
        adaptEnabled = enabled
        manager.setDebugEnabled(enabled)
    }

    fun setAdaptManager(settings: AuthSettings) {
        settings.setDebugEnabled(adaptEnabled)
        manager = settings
    }

    /** Keeps the application context; later calls only take the new account and flag. */
    fun init(context: Context) {
        if (initialized.compareAndSet(false, true)) {
            this.context = context.applicationContext ?: context
        }
    }

    companion object {
        private val instanceLazy = lazy { AdaptInitializer() }

        val instance: AdaptInitializer
            get() = instanceLazy.value

        /** The account in use; its isDebugEnabled() is the debug flag. */
        val adaptManager: AuthSettings
            get() = instance.manager
    }
}
