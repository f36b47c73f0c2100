package app.auth.settings

import android.net.Uri

/** One file a cleaning scan found. */
data class FileEntry(val uri: Uri, val size: Long)
