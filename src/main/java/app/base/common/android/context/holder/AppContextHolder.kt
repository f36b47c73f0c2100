package app.base.common.android.context.holder

import android.content.Context

/**
 * The application context as app/sdk/impl/SdkImpl reaches it; held by [app.cache.util.AppContextHolder].
 */
object AppContextHolder {

    object ToastConfig {
        val appContext: Context
            get() = app.cache.util.AppContextHolder.context
    }
}
