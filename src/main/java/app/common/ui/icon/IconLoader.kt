package app.common.ui.icon

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** The icon of the installed app a scanned group is named after (its package name); null when it is not installed. */
object IconLoader {

    fun loadIcon(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
