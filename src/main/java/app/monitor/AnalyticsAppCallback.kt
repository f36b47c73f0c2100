package app.monitor

import android.app.Application
import android.content.Context
import app.ad.launch.AdBootstrap
import app.cache.debug.AppSession
import app.fragment.navigation.RequestConfig
import app.util.crypto.StringDecryptor
import com.dn.vi.app.base.app.callback.IAppCallback
import oo0o0O0.oO0o0oOo.oooO0oO0

class AnalyticsAppCallback : IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) = Unit
    override fun onTrimMemory(application: Application, level: Int) = Unit
    override fun onTerminate(application: Application) = Unit
    override fun onLowMemory(application: Application) = Unit

    override fun onCreate(application: Application) {
        AppSession.loginState().ooOoOoo(LoginStateObserver)
        RequestConfig.getInstance().setPriority(1)
        RequestConfig.getInstance().setMaxAttempts(3)
    }

    override fun priority(): Int = Int.MAX_VALUE - 1

    object LoginStateObserver : oooO0oO0<Boolean> {
        override fun onChanged(value: Boolean) = if (value) AdBootstrap.getInstance().start() else Unit
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 13)
        }
    }
}
