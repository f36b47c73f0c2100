package app.biz.chat.dialog.listener

import android.view.View

/** The chat guide dialog's view gaining or losing focus; true when handled. */
interface FocusListener {
    fun onFocus(v: View, hasFocus: Boolean): Boolean
}
