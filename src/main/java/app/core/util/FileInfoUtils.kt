package app.core.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.MimeTypeMap
import java.io.File

/** Facts about a file on the device, for listing it: its title, type and icon (an APK's own label and icon). */
object FileInfoUtils {

    /** An APK's app label, or the file's name. */
    fun title(context: Context, path: String): String {
        val info = archiveInfo(context, path)
        return info?.let { context.packageManager.getApplicationLabel(it).toString() } ?: File(path).name
    }

    /** The MIME type of the file's extension, or "" if unknown. */
    fun mimeType(context: Context, path: String): String {
        val extension = File(path).extension
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: ""
    }

    /** An APK's app icon, or null. */
    fun icon(context: Context, path: String): Drawable? {
        val info = archiveInfo(context, path) ?: return null
        return context.packageManager.getApplicationIcon(info)
    }

    private fun archiveInfo(context: Context, path: String): android.content.pm.ApplicationInfo? {
        val info = context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return null
        info.sourceDir = path
        info.publicSourceDir = path
        return info
    }
}
