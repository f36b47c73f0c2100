/*
 * Starts the app's process and fans its lifecycle out to an AppDelegate and a list of app
 * callbacks. On attach and create the delegate goes first and the callbacks last; on terminate the
 * order flips. Before the delegate's start-up step, onCreate also sets up routing, start-up
 * components, data binding, crash reporting, schedulers and a background config fetch. Memory
 * events reach only the callbacks.
 */
package cn.mtjandroidkc.plpctseasy

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.databinding.DataBinderMapperRegistry
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.alibaba.android.arouter.launcher.ARouter
import app.alive.work.AliveWorkScheduler
import app.api.service2.AppConfigManager
import app.bootstrap.AppInitCallback
import app.crash.report.CrashHandler
import app.fragment.navigation.FragmentRouter
import app.monitor.AnalyticsAppCallback
import app.news.hot.fragment.HotFragmentFactory
import app.routes.RouteTable
import app.update.UpdateScheduler
import app.setup.ThirdPartyAppCallback
import com.vellafen.api.OpenInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's process: starts the process initializer, hands its lifecycle to the start-up delegate
 * and to the app callbacks, in their priority order.
 */
class App : Application() {

    private val delegate = AppDelegate(this)

    /**
     * Highest priority runs first, and the sort is stable, so equal priorities keep their listed
     * order. Example: priorities 1, 5, 5, 0 in list order run as 5, 5, 1, 0.
     */
    private val callbacks = listOf(AppInitCallback(), ThirdPartyAppCallback(), RouteTable(), AnalyticsAppCallback())
        .sortedByDescending { it.priority() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        delegate.attachBaseContext(base)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        AppInitializer.getInstance(this).run {
            initializeComponent(WorkManagerInitializer::class.java)
            initializeComponent(OpenInitializer::class.java)
        }
        DataBinderMapperRegistry.add(DataBinderMapperImpl())
        delegate.onCreate()
        CrashHandler.install()
        FragmentRouter.get().setValue(HotFragmentFactory())
        UpdateScheduler.scheduleUpdate(0)
        AliveWorkScheduler.scheduleAppAlive(0)
        // The three requests run one after another on the IO pool, and onCreate goes on without
        // waiting, so no step below sees their results.
        GlobalScope.launch(Dispatchers.IO) {
            AppConfigManager.instance.requestConfig(false)
            AppConfigManager.instance.requestAutoConfig(false)
            AppConfigManager.instance.requestAppVersions()
        }
        delegate.applySettings()
        // getProcessName exists only from API 28; below that the package name stands in, so every
        // process then counts as the main one. Example: in a process named <package>:push on API
        // 28, the second argument is true.
        val process = if (Build.VERSION.SDK_INT >= 28) getProcessName() else packageName
        delegate.startup(process, process != packageName)
        callbacks.forEach { it.onCreate(this) }
    }

    /**
     * Reverse of start-up: callbacks end before the delegate, and super comes last.
     */
    override fun onTerminate() {
        callbacks.forEach { it.onTerminate(this) }
        delegate.onTerminate()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }
}
