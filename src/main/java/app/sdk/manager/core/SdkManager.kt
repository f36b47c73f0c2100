package app.sdk.manager.core

import android.app.Application
import app.cache.debug.AppSession

/**
 * Starts the third-party SDKs once the splash has its permissions, through the app's SDK context
 * (AdConfigProvider: it starts SdkInitializer and watches the buy channel).
 */
class SdkManager private constructor() {

    fun init(application: Application) {
        AppSession.getAppContext().init(application)
    }

    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = instance
    }
}
