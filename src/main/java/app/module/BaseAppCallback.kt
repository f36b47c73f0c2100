/*
 * On onCreate, copies the subclass's module map into ModuleRegistry. The other lifecycle hooks do
 * nothing, and priority always returns 1000.
 */
package app.module

import android.app.Application
import android.content.Context
import app.nav.contract.FragmentProvider
import com.dn.vi.app.base.app.callback.IAppCallback

abstract class BaseAppCallback : IAppCallback {
    /**
     * Read on every onCreate; a key already in the registry has its provider replaced.
     */
    abstract fun getModules(): Map<String, FragmentProvider>
    override fun onCreate(application: Application) {
        ModuleRegistry.registerAll(getModules())
    }

    override fun onTerminate(application: Application) {

    }

    override fun attachBaseContext(application: Application, context: Context) {

    }

    override fun onLowMemory(application: Application) {

    }

    override fun onTrimMemory(application: Application, i: Int) {

    }

    override fun priority(): Int {
        return 1000
    }

}
