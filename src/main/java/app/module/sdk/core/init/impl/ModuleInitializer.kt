package app.module.sdk.core.init.impl

import android.content.Context
import startup.task.base.StartupTask
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the start-up task of every module once per process. The modules name their tasks in
 * META-INF/services/startup.task.base.StartupTask, so this side needs no compile-time link to them.
 */
class ModuleInitializer private constructor() {

    private val initialized = AtomicBoolean(false)

    fun init(context: Context) {
        if (!initialized.compareAndSet(false, true)) return
        ServiceLoader.load(StartupTask::class.java, context.classLoader).forEach { it.init() }
    }

    companion object {
        private val instance = ModuleInitializer()

        @JvmStatic
        fun getInstance(): ModuleInitializer = instance
    }
}
