package app.nav.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.Router
import app.util.crypto.strings.codec.StringDecoder

/**
 * Forwards every call to the navigator registered in the [Router],
 * falling back to defaults when none is registered.
 */
object NavigatorProxy : Navigator {

    fun findDelegate(): Navigator? {
        val key = StringDecoder.decode(byteArrayOf(), 75)
        return Router.navigate(key) as Navigator?
    }

    /** Whether a navigator is registered in the [Router]. */
    fun isEnabled(): Boolean = findDelegate() != null

    /** The registered navigator's handler; null when none is registered. */
    fun getConfig(): Handler2? = findDelegate()?.resolveHandler()

    override fun resolveHandler(): Handler2 {
        return findDelegate()?.resolveHandler() ?: Handler2.DEFAULT
    }

    override fun canHandle(activity: Activity): Boolean {
        val delegate = findDelegate()
        return delegate != null && delegate.canHandle(activity)
    }

    override fun release() { findDelegate()?.release() }
    override fun getVersion(): String = findDelegate()?.getVersion() ?: ""
    override fun initialize(context: Context) { findDelegate()?.initialize(context) }
    override fun addListener(listener: Registry) { findDelegate()?.addListener(listener) }
    override fun clearListeners() { findDelegate()?.clearListeners() }
    override fun warmUp() { findDelegate()?.warmUp() }
    override fun launch(context: Context, intent: Intent) {
        val delegate = findDelegate()
        if (delegate != null) delegate.launch(context, intent)
        else {
            // Outside an Activity the intent needs its own task.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
    override fun removeListener(listener: Registry) { findDelegate()?.removeListener(listener) }
    override fun open(context: Context, intent: Intent) {
        val delegate = findDelegate()
        if (delegate != null) delegate.open(context, intent)
        else {
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
    override fun getTitle(): String = findDelegate()?.getTitle() ?: ""
    override fun isReady(): Boolean = findDelegate()?.isReady() ?: false
}
