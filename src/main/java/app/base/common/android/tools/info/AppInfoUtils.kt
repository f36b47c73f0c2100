package app.base.common.android.tools.info

import android.content.Context

/**
 * The running app's name and version, as the package manager reports them.
 */
object AppInfoUtils {

    /** The app's label, "" when it can't be read. */
    fun getAppName(context: Context): CharSequence =
        try {
            context.packageManager.getApplicationLabel(context.applicationInfo)
        } catch (e: Exception) {
            ""
        }

    /** The app's version name, "" when it can't be read. */
    fun getVersionName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
}
