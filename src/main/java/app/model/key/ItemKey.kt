/*
 * Identifies an item by a numeric id paired with a name.
 */
package app.model.key

data class ItemKey(
    val id: Int,
    val name: String
)
