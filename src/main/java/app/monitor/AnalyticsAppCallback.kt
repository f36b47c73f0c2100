/*
 * On application creation, attaches a singleton observer to the session's login state and sets
 * priority and attempt limits on the shared RequestConfig; each true login value starts the ad
 * bootstrap.
 */
package app.monitor

import android.app.Application
import android.content.Context
import app.ad.launch.AdBootstrap
import app.cache.debug.AppSession
import app.fragment.navigation.RequestConfig
import app.util.crypto.StringDecryptor
import com.dn.vi.app.base.app.callback.IAppCallback
import androidx.lifecycle.Observer

class AnalyticsAppCallback : IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) = Unit
    override fun onTrimMemory(application: Application, level: Int) = Unit
    override fun onTerminate(application: Application) = Unit
    override fun onLowMemory(application: Application) = Unit

    override fun onCreate(application: Application) {
        // observeForever attaches without a lifecycle owner, so the observer stays registered for
        // the whole process.
        AppSession.loginState().observeForever(LoginStateObserver)
        RequestConfig.instance.priority = 1
        RequestConfig.instance.maxAttempts = 3
    }

    override fun priority(): Int = Int.MAX_VALUE - 1

    object LoginStateObserver : Observer<Boolean> {
        /**
         * Every true value calls start again; false does nothing.
         */
        override fun onChanged(value: Boolean) = if (value) AdBootstrap.instance.start() else Unit
    }

    companion object {
        /**
         * Runs one decryption call when the class is first initialized, before any instance
         * exists.
         */
        init {
            StringDecryptor.decrypt(byteArrayOf(), 13)
        }
    }
}
