package app.common.ui.list.item.order

/** A list row with a type that orders how it is shown. */
interface Ordered {
    val order: Int
}
