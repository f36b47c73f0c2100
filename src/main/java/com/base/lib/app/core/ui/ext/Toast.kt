package com.base.lib.app.core.ui.ext

import androidx.fragment.app.Fragment
import app.context.AppContext

/** Shows [message] as a toast. */
fun Fragment.toast(message: String) = AppContext.showToast(message)
