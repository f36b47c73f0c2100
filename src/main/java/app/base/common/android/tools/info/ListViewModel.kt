package app.base.common.android.tools.info

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the app's settings from the `<meta-data>` entries of its manifest.
 */
object ListViewModel {

    /** The meta-data value named [key] as text, or [defaultValue] when there is none. */
    fun getString(context: Context, key: String, defaultValue: String): String =
        try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
}
