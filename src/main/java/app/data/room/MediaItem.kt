/*
 * Immutable record of one media entry: labels, URL, duration, size, path, optional icon.
 */
package app.data.room

import android.graphics.drawable.Drawable

data class MediaItem(
    val title: String,
    val subtitle: String,
    val url: String,
    val duration: Long,
    val icon: Drawable?,
    val size: Long,
    val path: String
)
