/*
 * Shows toasts built from a custom TextView layout. show and showResId both go through
 * showCentered, which drops null text and centers the toast before showToast inflates and displays
 * it.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.R
import app.context.AppContext
import app.util.TextResources

object ToastUtil{
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun show(content: CharSequence?) {
        showCentered(content, Toast.LENGTH_SHORT)
    }

    fun showCentered(content: CharSequence?, duration: Int) {
        if (content == null) return
        showToast(content, Gravity.CENTER, duration)
    }

    fun showResId(msgResId: Int) {
        show(TextResources.getText2(msgResId))
    }

    fun showToast(content: CharSequence?, gravity: Int, duration: Int) {
        // The toast and its inflated view both use the application context from AppContext, so no
        // Activity is needed.
        val toast = Toast(AppContext.applicationContext2)
        // Inflating with a null root keeps the view detached until the toast owns it.
        val view = LayoutInflater.from(AppContext.applicationContext2).inflate(R.layout.view_toast, null) as TextView
        view.text = content
        toast.view = view
        toast.duration = duration
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}
