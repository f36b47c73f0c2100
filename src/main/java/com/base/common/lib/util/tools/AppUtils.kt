package com.base.common.lib.util.tools

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    /** Whether the package [packageName] is installed. */
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The package name inside the APK file at [path], or "" if it is not one. */
    fun archivePackageName(context: Context, path: String): String =
        context.packageManager.getPackageArchiveInfo(path, 0)?.packageName ?: ""
}
