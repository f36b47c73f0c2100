package app.sdk.kit.runtime.support.toast

import android.app.Application

/**
 * Toast settings of the app: the application toasts are shown in, and whether
 * debug toasts are shown ([enabled]).
 */
object ToastConfig {

    @Volatile
    private var application: Application? = null

    @Volatile
    var enabled: Boolean = false

    fun init(application: Application) {
        this.application = application
    }
}
