/*
 * Sets a badge from either an Int or a Boolean value.
 */
package app.ui.badge

interface BadgeSetter {
    fun setBadge(value: Int)
    fun setBadge(value: Boolean)
}
