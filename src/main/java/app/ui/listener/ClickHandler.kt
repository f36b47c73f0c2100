/*
 * Click callback contract returning a boolean result for the clicked view.
 */
package app.ui.listener

import android.view.View

interface ClickHandler {

    fun onClick(view: View): Boolean
}
