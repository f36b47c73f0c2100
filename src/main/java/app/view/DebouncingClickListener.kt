/*
 * Runs the action only when more than the interval has passed since the last accepted click, and
 * drops the clicks in between.
 */
package app.view

import android.view.View
import java.util.concurrent.TimeUnit

class DebouncingClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    private var action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With 500 ms, clicks at 1000 and 1400 ms run only the first, because 400 is not greater
        // than 500.
        if (currentTime - lastClickTime > unit.toMillis(interval)) {
            lastClickTime = currentTime
            action.invoke(v)
        }
    }
}
