/*
 * Holds a code, title and description; itemType returns the code as the list item type.
 */
package app.info.model

import app.common.list.TypedItem

data class AppInfo(
    val code: Int,
    val title: String,
    val description: String
) : TypedItem {
    override fun itemType(): Int {
        return code
    }
}
