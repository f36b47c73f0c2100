package app.crash.report

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.cache.util.AppContextHolder

/** Finds the other (non-system) apps on the device and asks the system to stop their background processes. */
object AppProcessManager {

    private var packages: List<String> = emptyList()

    /** Re-reads the installed non-system apps other than this one; returns their package names. */
    fun refresh(): List<String> {
        val context = AppContextHolder.requireApplication()
        packages = context.packageManager.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
            .map { it.packageName }
        return packages
    }

    /** Kills the background processes of every app [refresh] finds; returns how many apps were asked. */
    fun killBackgroundApps(): Int {
        val am = AppContextHolder.requireApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val targets = refresh()
        targets.forEach { am.killBackgroundProcesses(it) }
        return targets.size
    }
}
