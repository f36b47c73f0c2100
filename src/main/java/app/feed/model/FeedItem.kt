/*
 * Row data for LabelAdapter, which overwrites count with the row position.
 */
package app.feed.model

public data class FeedItem(
    public val title: String?,
    public var count: Int? = 0,
    public val checked: Boolean = false,
    public var description: String? = null
)
