package app.binding.adapter

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Told when a row of [adapter] at [position] is clicked. */
fun interface ItemClickListener {
    fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int)
}

/** Told when a row of [adapter] at [position] is long-clicked; returns whether it consumed the click. */
fun interface ItemLongClickListener {
    fun onItemLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}

/** Told when a child view of a row of [adapter] at [position] is clicked. */
fun interface ChildClickListener {
    fun onChildClick(adapter: MultiTypeAdapter, view: View, position: Int)
}

/** Told when a child view of a row of [adapter] at [position] is long-clicked; returns whether it consumed it. */
fun interface ChildLongClickListener {
    fun onChildLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}
