package app.view

import android.view.View

/** Finds views under a row's root. */
object ViewFinder {
    /** The view with [id] under [root] (or [root] itself), or null. */
    fun findView(root: View, id: Int): View? = root.findViewById(id)
}
