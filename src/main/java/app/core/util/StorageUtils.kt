package app.core.util

import android.os.Environment
import android.text.format.Formatter
import app.cache.util.AppContextHolder

/** The shared storage the media scans walk, and file sizes as shown to the user. */
object StorageUtils {

    /** The root of the device's shared storage. */
    @Suppress("DEPRECATION")
    fun getMediaDirectory(): String = Environment.getExternalStorageDirectory().absolutePath

    /** [bytes] as a short size text (such as "1.2 MB"). */
    fun formatSize(bytes: Long): CharSequence = Formatter.formatFileSize(AppContextHolder.context, bytes)
}
