package app.auth.settings

import android.graphics.drawable.Drawable

/** A group of files a cleaning scan found under one key (a folder), with their total [size] in bytes. */
data class MediaGroup(
    val id: Int,
    val name: String,
    val key: String,
    val icon: Drawable?,
    val size: Long,
    val items: List<FileEntry>
)
