package app.running.common.redpacket.dialog.touch

import android.view.MotionEvent

/** Sees the touches of a window before it handles them; returns whether it consumed one. */
interface TouchListener {
    fun onTouchEvent(motionEvent: MotionEvent?): Boolean = false
}
