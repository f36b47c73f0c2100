package app.anim.transition

import android.view.View
import app.ui.util2.ToastUtils

/**
 * Passes a message on to ToastUtils
 */
object ViewReporter {

    fun report(s: String, view: View? = null, fendUp: Boolean = false) {
        ToastUtils.showLong(s)
    }

}
