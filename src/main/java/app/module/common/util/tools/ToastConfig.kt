package app.module.common.util.tools

import app.ui.util2.ToastUtils

object ToastConfig {

    /** Shows [message] in a short toast. */
    fun show(message: String) {
        ToastUtils.showShort(message)
    }
}
