package app.sdk.manager.core

import android.app.Application
import app.sdk.SdkInitializer

/**
 * Starts the third-party SDKs once the splash has its permissions.
 */
class SdkManager private constructor() {

    fun init(application: Application) {
        SdkInitializer.instance.init(application)
    }

    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = instance
    }
}
