/*
 * Single-method contract taking a view and a boolean flag, returning a boolean.
 */
package app.ui.listener

import android.view.View

interface TouchInterceptor {

    fun onInterceptTouch(view: View, motionEvent: Boolean): Boolean
}
