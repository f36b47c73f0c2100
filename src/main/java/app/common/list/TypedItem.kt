package app.common.list

/** A list item that says which kind of row shows it. */
interface TypedItem {
    fun itemType(): Int
}
