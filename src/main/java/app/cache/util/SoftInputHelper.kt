/*
 * Shows and hides the software keyboard using an InputMethodManager looked up from
 * AppContextHolder's context on every access. Showing makes the view focusable and focused,
 * requests the keyboard with a result receiver, then toggles it; when the receiver hears the
 * keyboard is hidden, it calls hideKeyboard.
 */
package app.cache.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.crypto.StringDecoder

object SoftInputHelper {

    fun showKeyboardWithFlags(view: View, flags: Int) {
        // With no manager, the view is not focused either.
        val ims = inputMethodManager ?: return

        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Handler() binds to the calling thread's looper, which is where onReceiveResult runs.
        val handler = Handler()
        val resultReceiver = SoftInputResultReceiver(handler)
        ims.showSoftInput(
            view,
            flags,
            resultReceiver
        )
        ims.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    class SoftInputResultReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
                || resultCode == InputMethodManager.RESULT_HIDDEN
            ) {
                hideKeyboard()
            }
        }
    }

    fun hideKeyboard() {
        inputMethodManager?.toggleSoftInput(
            0,
            0
        )
    }

    /**
     * Show the software keyboard and request focus for the view.
     */
    fun showKeyboard(view: View) {
        showKeyboardWithFlags(
            view,
            0
        )
    }

    val inputMethodManager: InputMethodManager?
        get() = AppContextHolder.context.getSystemService(StringDecoder.decode(byteArrayOf(), 250)) as? InputMethodManager
}
