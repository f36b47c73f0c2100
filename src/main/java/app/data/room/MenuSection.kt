/*
 * Groups background tasks under a title; the item list may be null.
 */
package app.data.room

data class MenuSection(
    val title: String,
    val subtitle: String,
    val items: List<BackgroundTask>?
)
