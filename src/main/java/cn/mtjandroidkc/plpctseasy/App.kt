package cn.mtjandroidkc.plpctseasy

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.databinding.DataBinderMapperRegistry
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.alibaba.android.arouter.launcher.ARouter
import app.bootstrap.AppInitCallback
import app.setup.ThirdPartyAppCallback
import com.vellafen.api.OpenInitializer

/**
 * The app's process: starts the process initializer, hands its lifecycle to the start-up delegate
 * and to the app callbacks, in their priority order.
 */
class App : Application() {

    private val delegate = AppDelegate(this)

    private val callbacks = listOf(AppInitCallback(), ThirdPartyAppCallback())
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
        delegate.applySettings()
        val process = if (Build.VERSION.SDK_INT >= 28) getProcessName() else packageName
        delegate.startup(process, process != packageName)
        callbacks.forEach { it.onCreate(this) }
    }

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
