package app.widget.adapter.base.multi

/** The list adapter with one item layout a view type, as the sleep history adapter names it. */
typealias MultiTypeAdapter<T, VH> = app.recycler.core.adapter.multi.MultiTypeAdapter<T, VH>
