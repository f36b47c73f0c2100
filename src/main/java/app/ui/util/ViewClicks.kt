package app.ui.util

import android.view.View

/** Click listeners that let through at most one click a second per view (as the app's throttleFirst(1 s)). */
object ViewClicks {

    private const val INTERVAL_MS = 1000L

    fun throttleClick(view: View, onClick: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener { v ->
            val now = System.currentTimeMillis()
            if (now - last >= INTERVAL_MS) {
                last = now
                onClick(v)
            }
        }
    }

    fun throttleClickListener(view: View, listener: View.OnClickListener) {
        throttleClick(view) { listener.onClick(it) }
    }
}
